/*
 * Drives the menus through GameFixture taps at button positions in the 800x480 view. Checks which
 * screen opens, what reaches the platform hooks in f.calls, and what the screens draw. Two tests
 * swap Game's private sprite batch by reflection for a subclass that counts star regions or
 * records each glyph's quad, so drawing can be checked with no renderer.
 */
package sdc.media.jerryrun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sdc.media.jerryrun.GameFixture;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;

public class ScreensTest {
	private final GameFixture f = new GameFixture();

	@After
	public void close() {
		f.close();
	}

	@Test
	public void menuLevelSelectAndHighScores() {
		// The texture count is taken before level select and the menu are built again, to compare
		// afterwards.
		int textures = Texture.getNumManagedTextures();
		f.tap(400, 260);
		assertTrue(f.screen() instanceof LevelSelect);
		// (400, 340) is level 2's button; while it is locked, the tap leaves level select on
		// screen and makes no platform call.
		f.tap(400, 340);
		assertTrue(f.screen() instanceof LevelSelect);
		assertEquals(Arrays.asList(), f.calls);
		// LevelSelect reads the unlocked list in its constructor, so the test leaves the screen
		// and enters it again to see level 2 open.
		f.game.myPre.putUnLockLevel(2);
		f.tap(80, 430);
		assertTrue(f.screen() instanceof Menu);
		// The screens' buttons share the loaded fonts: no texture is added per button.
		assertEquals(textures, Texture.getNumManagedTextures());
		f.tap(400, 260);
		f.tap(400, 340);
		assertTrue(f.screen() instanceof Play);
		assertEquals(2, Play.level);
		// Starting a level hides the banner, which is LevelSelect's only platform call.
		assertEquals(Arrays.asList("banner false"), f.calls);

		Game.gsm.setState(GameStateManager.MENU);
		// Menu places high scores at (400, 180) and exit at (400, 100).
		f.tap(400, 180);
		assertTrue(f.screen() instanceof HighScores);
		f.tap(80, 430);
		assertTrue(f.screen() instanceof Menu);
		f.tap(400, 100);
		// The exit hook must be the last call recorded.
		assertEquals("exit", f.calls.get(f.calls.size() - 1));
	}

	/**
	 * Opens the final screen as if the level ended with two lives and the given score.
	 */
	private void finalScreen(int level, int score) {
		Play.level = level;
		Game.gsm.live = 2;
		Game.gsm.numPhomats = score;
		Game.gsm.setState(GameStateManager.FINAL);
		f.frame();
	}

	@Test
	public void finalScreenButtons() {
		finalScreen(2, 500);
		// Opening the final screen shows the banner.
		assertEquals(Arrays.asList("banner true"), f.calls);
		f.tap(730, 340);
		assertEquals("share 500", f.calls.get(1));
		// At level 2, (562, 160) replays with lives reset to 4 and score to 0; at level 3 the same
		// tap keeps 2 lives and 500 points.
		f.tap(562, 160);
		assertTrue(f.screen() instanceof Play);
		assertEquals(4, Game.gsm.live);
		assertEquals(0, Game.gsm.numPhomats);

		finalScreen(3, 500);
		f.tap(562, 160);
		assertEquals(2, Game.gsm.live);
		assertEquals(500, Game.gsm.numPhomats);
		assertEquals(3, Play.level);

		finalScreen(4, 500);
		// (570, 115) goes on to the next level; from level 9 it stays on the final screen.
		f.tap(570, 115);
		assertTrue(f.screen() instanceof Play);
		assertEquals(5, Play.level);

		finalScreen(9, 500);
		f.tap(570, 115);
		assertTrue(f.screen() instanceof GameFinal);
		assertEquals(9, Play.level);

		finalScreen(4, 500);
		f.tap(400, 340);
		assertTrue(f.screen() instanceof HighScores);
	}

	/** Has the game draw its screens with the given batch. */
	private void useBatch(SpriteBatch batch) throws ReflectiveOperationException {
		// Screens copy Game's batch in the GameState constructor, so only screens built after this
		// swap draw with the new batch; each test sets the state afterwards.
		java.lang.reflect.Field sb = Game.class.getDeclaredField("sb");
		sb.setAccessible(true);
		sb.set(f.game, batch);
	}

	@Test
	public void finalScreenAndHudShowTheSameStars() throws ReflectiveOperationException {
		AtlasRegion star = ResourceManager.GI().atlasfinalLevel.findRegion("sao");
		int[] drawn = new int[1];
		useBatch(new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y) {
				// A region counts as a star when it shares the "sao" region's atlas texture and
				// row.
				if (region.getTexture() == star.getTexture() && region.getRegionY() == star.getRegionY()) {
					drawn[0]++;
				}
				super.draw(region, x, y);
			}
		});
		for (int state : new int[] { GameStateManager.PLAY, GameStateManager.FINAL }) {
			drawn[0] = 0;
			Play.level = 9;
			// A score of 4199 at level 9 must draw the same number of stars, exactly one, in the
			// HUD and on the final screen.
			Game.gsm.numPhomats = 4199;
			Game.gsm.setState(state);
			f.frame();
			assertEquals(1, drawn[0]);
		}
	}

	/** The text each screen draws lands on the plate, button or frame that it labels. */
	@Test
	public void textLandsOnWhatItLabels() throws ReflectiveOperationException {
		java.util.List<float[]> glyphs = new java.util.ArrayList<float[]>();
		useBatch(new SpriteBatch() {
			@Override
			public void draw(com.badlogic.gdx.graphics.Texture texture, float[] v, int offset, int count) {
				// Each glyph's quad, less the font's 1 px of padding around it.
				for (int g = offset; g < offset + count; g += 20) {
					// A quad is 4 vertices of 5 floats each (x, y, colour, u, v), so the step is
					// 20; floats 0 and 1 are one corner and floats 10 and 11 the opposite one.
					glyphs.add(new float[] { v[g] + 1, v[g + 1] + 1, v[g + 10] - 1, v[g + 11] - 1 });
				}
				super.draw(texture, v, offset, count);
			}
		});
		float[][] levelButtons = new float[9][];
		for (int i = 0; i < 9; i++) {
			// This is the grid LevelSelect uses, with a 90x70 box around each centre; for example,
			// level 1 spans (205, 305) to (295, 375).
			float x = 250 + 150 * (i % 3), y = 340 - 110 * (i / 3);
			levelButtons[i] = new float[] { x - 45, y - 35, x + 45, y + 35 };
		}
		// For each state, these are the boxes every glyph must fit into: three boxes along the top
		// for PLAY, two for high scores, one panel for the final screen, and the nine buttons for
		// level select.
		Object[][] screens = { { GameStateManager.PLAY, new float[][] { { 16, 400, 166, 464 },
				{ 325, 400, 475, 464 }, { 650, 400, 800, 464 } } },
				{ GameStateManager.HIGH_SCORE, new float[][] { { 5, 398, 155, 462 }, { 400, 30, 760, 440 } } },
				{ GameStateManager.LEVEL_SELECT, levelButtons },
				{ GameStateManager.FINAL, new float[][] { { 400, 30, 760, 440 } } } };
		Play.level = 1;
		for (Object[] screen : screens) {
			Game.gsm.setState((Integer) screen[0]);
			glyphs.clear();
			f.frame();
			// A screen that drew no text would pass the loop with nothing checked, so at least one
			// glyph is required.
			assertTrue(!glyphs.isEmpty());
			for (float[] g : glyphs) {
				boolean inside = false;
				for (float[] r : (float[][]) screen[1]) {
					// A glyph passes if it lies wholly inside any one box.
					inside |= g[0] >= r[0] && g[1] >= r[1] && g[2] <= r[2] && g[3] <= r[3];
				}
				assertTrue("state " + screen[0] + " glyph at " + Arrays.toString(g), inside);
			}
		}
	}
}
