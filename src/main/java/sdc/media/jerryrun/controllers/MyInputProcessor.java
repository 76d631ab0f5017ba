package sdc.media.jerryrun.controllers;

import com.badlogic.gdx.InputAdapter;

/**
 * A touch records its position in MyInput and presses the touch and key 0; lifting it releases
 * them.
 */
public class MyInputProcessor extends InputAdapter {
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		MyInput.x = screenX;
		MyInput.y = screenY;
		MyInput.down = true;
		MyInput.setKey(0, true);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		MyInput.x = screenX;
		MyInput.y = screenY;
		MyInput.down = false;
		MyInput.setKey(0, false);
		return true;
	}
}
