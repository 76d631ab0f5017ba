package sdc.media.jerryrun.controllers;

/**
 * The frame's input. MyInputProcessor sets it, Game calls update() at the end of each frame.
 */
public class MyInput {
	public static final int NUM_KEYS = 1;
	/** Last touch position, in screen coordinates. */
	public static int x, y;
	public static boolean down, pdown;
	public static boolean[] keys = new boolean[NUM_KEYS];
	public static boolean[] pkeys = new boolean[NUM_KEYS];

	/** Makes this frame the previous one. */
	public static void update() {
		pdown = down;
		for (int i = 0; i < NUM_KEYS; i++) {
			pkeys[i] = keys[i];
		}
	}

	/** True only in the frame in which the screen was touched. */
	public static boolean isPressed() {
		return down && !pdown;
	}

	/** True only in the frame in which key i went down; key 0 is the jump. */
	public static boolean isPressed(int i) {
		return keys[i] && !pkeys[i];
	}

	public static void setKey(int i, boolean b) {
		keys[i] = b;
	}
}
