package sdc.media.jerryrun.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.main.NativeInterFace;

/**
 * Starts the game in an 800x480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Game.TITLE);
		config.setWindowedMode(Game.V_WIDTH, Game.V_HEIGHT);
		// Play steps its world by 1/60 s each frame, as on a phone's 60 Hz screen.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Game(new DesktopNatives()), config);
	}

	/**
	 * The desktop has no banner and no Facebook, and the game's Gdx.app.exit() that follows exit()
	 * ends the window and the process; so each call does nothing here.
	 */
	static class DesktopNatives implements NativeInterFace {
		@Override
		public void shareFaceBook(int score) {
		}

		@Override
		public void setVisibleAdmob(boolean visible) {
		}

		@Override
		public void exit() {
		}
	}
}
