/*
 * End-to-end tests on GameFixture. The first checks that loading ends at the menu with every asset
 * loaded, and that each state id opens its screen. The second plays level 1 from the menu, jumping
 * once at each of the two obstacles, until the final screen appears, then checks lives, score,
 * items collected and the unlock.
 */
package sdc.media.jerryrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.utils.Array;

import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.models.Player;
import sdc.media.jerryrun.views.GameFinal;
import sdc.media.jerryrun.views.HighScores;
import sdc.media.jerryrun.views.LevelSelect;
import sdc.media.jerryrun.views.Menu;
import sdc.media.jerryrun.views.Play;

public class GameTest {
	private final GameFixture f = new GameFixture();

	@After
	public void close() {
		f.close();
	}

	@Test
	public void loadingEndsAtTheMenuAndEveryScreenOpens() {
		assertTrue(f.screen() instanceof Menu);
		// A progress of 1 means the asset manager has finished its whole queue.
		assertEquals(1f, f.game.getManager().getProgress(), 0);
		// The 33 queued files and the 14 page images they name.
		assertEquals(47, f.game.getManager().getLoadedAssets());
		assertTrue(ResourceManager.GI().musicGame != null && ResourceManager.GI().skin != null);
		// Play.level is static and is set before any Play screen is created.
		Play.level = 1;
		Class<?>[] screens = { Menu.class, Play.class, LevelSelect.class, HighScores.class, GameFinal.class };
		int[] states = { GameStateManager.MENU, GameStateManager.PLAY, GameStateManager.LEVEL_SELECT,
				GameStateManager.HIGH_SCORE, GameStateManager.FINAL };
		for (int i = 0; i < states.length; i++) {
			Game.gsm.setState(states[i]);
			// Two frames run after each setState before the top screen's class is checked.
			f.frames(2);
			assertEquals(screens[i], f.screen().getClass());
		}
	}

	@Test
	public void levelOneIsPlayedThroughToTheFinalScreen() {
		// The taps hit the menu's play button at (400, 260) and level 1's button at (250, 340),
		// where Menu and LevelSelect place them.
		f.tap(400, 260);
		f.tap(250, 340);
		assertTrue(f.screen() instanceof Play);
		Array<?> cheese = GameFixture.get(f.screen(), "phomats");
		assertEquals(12, cheese.size);
		// Jumps over the monster at x 1200 and the gap at x 1760 to 1856.
		boolean[] jumped = new boolean[2];
		// The loop runs at most 1200 frames, or 20 s at 1/60 s, and ends early once Play is no
		// longer on top.
		for (int i = 0; i < 1200 && f.screen() instanceof Play; i++) {
			float x = GameFixture.<Player>get(f.screen(), "player").getPosition().x * 100;
			// Jump 0 fires from x 1060, 140 px before the monster; jump 1 fires from x 1700, 60 px
			// before the gap. Each fires only once.
			int obstacle = x > 1700 ? 1 : x > 1060 ? 0 : -1;
			if (obstacle >= 0 && !jumped[obstacle]) {
				jumped[obstacle] = true;
				f.tap(100, 300);
			}
			f.frame();
		}
		assertTrue(f.screen() instanceof GameFinal);
		// Four lives means none was lost; 1200 points come with all 12 items gone, and the unlock
		// array's second slot now holds 2.
		assertEquals(4, Game.gsm.live);
		assertEquals(1200, Game.gsm.numPhomats);
		assertEquals(0, cheese.size);
		assertEquals(2, f.game.myPre.getUnLockLevel()[1]);
	}
}
