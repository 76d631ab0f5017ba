/*
 * Boots Game on the headless backend, then replaces Gdx.gl, Gdx.graphics and Gdx.input with
 * proxies made by stub. Each proxy answers from the method name and falls back to zero for the
 * return type. The constructor runs create and one frame, so tests start after Loading has moved
 * to the menu. tap, frame and frames drive the game; screen and get read its private state by
 * reflection; and every NativeInterFace call is logged in calls as a short string.
 */
package sdc.media.jerryrun;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.main.NativeInterFace;
import sdc.media.jerryrun.views.GameState;

/**
 * Runs the real Game as its launchers do, on libGDX's headless backend with a GL stand-in (no
 * renderer), an 800x480 screen at 60 frames a second, an input that keeps the game's processor, and
 * preferences of its own under target/.
 */
public class GameFixture implements NativeInterFace {
	/**
	 * Game is built in the field initializer, before the backend exists; only create(), which runs
	 * after the Gdx globals are replaced, sees them.
	 */
	public final Game game = new Game(this);
	public final List<String> calls = new ArrayList<String>();
	private final HeadlessApplication app;
	private InputProcessor processor;

	public GameFixture() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// The headless backend resolves preferencesDirectory against the home directory, so the
		// target path is made relative to home. The nanoTime suffix gives each fixture its own
		// empty preferences.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).toAbsolutePath()
				.relativize(Paths.get("target", "prefs", "" + System.nanoTime()).toAbsolutePath()).toString();
		// The empty listener only brings the backend up; the real Game is driven from the test
		// thread through frame().
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		// These are assigned after the backend is built, so they are the globals in place when
		// game.create() runs.
		Gdx.gl = Gdx.gl20 = stub(GL20.class, (p, m, a) -> {
			// Shader compile and link status queries get 1, so shaders report success and
			// SpriteBatch can be built.
			if (m.getName().matches("glGet(Shader|Program)iv")
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) a[2]).put(0, 1);
			}
			// Every other int result is 1, which gives nonzero handles, while glGetError returns
			// 0, meaning no error.
			return m.getReturnType() == int.class ? (Object) (m.getName().equals("glGetError") ? 0 : 1)
					: m.getReturnType() == String.class ? "" : zero(m.getReturnType());
		});
		// The screen reports 800x480 and a fixed delta of 1/60 s, so each frame advances the same
		// time whatever the wall clock does.
		Gdx.graphics = stub(Graphics.class, (p, m, a) -> m.getName().matches("get(BackBuffer)?Width") ? (Object) 800
				: m.getName().matches("get(BackBuffer)?Height") ? (Object) 480
						: m.getName().equals("getDeltaTime") ? (Object) (1 / 60f) : zero(m.getReturnType()));
		Gdx.input = stub(Input.class, (p, m, a) -> {
			if (m.getName().equals("setInputProcessor")) {
				// The processor the game registers is kept so that tap can call it directly; the
				// backend delivers no events.
				processor = (InputProcessor) a[0];
			}
			return m.getName().equals("getInputProcessor") ? processor : zero(m.getReturnType());
		});
		game.create();
		frame();
	}

	@SuppressWarnings("unchecked")
	public static <T> T stub(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Returns a boxed zero for boolean, float, long, double and int, and null for any other type,
	 * including void.
	 */
	public static Object zero(Class<?> type) {
		if (type == boolean.class) {
			return false;
		}
		return type == float.class ? (Object) 0f : type == long.class ? (Object) 0L
				: type == double.class ? (Object) 0d : type == int.class ? (Object) 0 : null;
	}

	public void frame() {
		game.render();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** A finger down and up at (x, y) of the 800x480 view, y counted from the bottom. */
	public void tap(float x, float y) {
		// Screen y counts down from the top, so 480 - y flips the bottom-based y; for example, y
		// 300 becomes 180.
		processor.touchDown((int) x, (int) (480 - y), 0, 0);
		// The game runs two frames with the finger down and one after it is lifted, so it sees the
		// touch both held and released.
		frames(2);
		processor.touchUp((int) x, (int) (480 - y), 0, 0);
		frame();
	}

	@SuppressWarnings("unchecked")
	public GameState screen() {
		// Returns the top of GameStateManager's private gameStates stack.
		return ((Stack<GameState>) get(Game.gsm, "gameStates")).peek();
	}

	/** Reads a private field of the game's own classes, e.g. Play's player. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			// getDeclaredField searches only the object's own class, so a field declared in a
			// superclass such as GameState raises AssertionError.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public void close() {
		app.exit();
	}

	@Override
	public void shareFaceBook(int score) {
		// Each hook records one entry; for example, shareFaceBook(500) adds "share 500", which
		// ScreensTest compares against.
		calls.add("share " + score);
	}

	@Override
	public void setVisibleAdmob(boolean visible) {
		calls.add("banner " + visible);
	}

	@Override
	public void exit() {
		calls.add("exit");
	}
}
