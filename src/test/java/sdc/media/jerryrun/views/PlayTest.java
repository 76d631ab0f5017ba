/*
 * Runs level 1 (level 6 in the bomb test) through GameFixture and drives Play's runner body and
 * contact listener by hand. It checks life loss, game over, buffered jumps, background looping,
 * the bomb sound and pausing. The helpers read the current screen's private fields on every call,
 * because a lost life builds a new runner body.
 */
package sdc.media.jerryrun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.GameFixture;
import sdc.media.jerryrun.controllers.MyContactListener;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.models.Player;

public class PlayTest {
	private final GameFixture f = new GameFixture();

	@Before
	public void play() {
		Play.level = 1;
		Game.gsm.setState(GameStateManager.PLAY);
		// One frame after the switch brings up Play's world and player before each test.
		f.frame();
	}

	@After
	public void close() {
		f.close();
	}

	private Body runner() {
		return GameFixture.<Player>get(f.screen(), "player").getBody();
	}

	private MyContactListener listener() {
		return GameFixture.get(f.screen(), "cl");
	}

	@Test
	public void deathFallingAndBeingStoppedEachCostALifeAfterHalfASecond() {
		Consumer<Body> fall = b -> b.setTransform(b.getPosition().x, -0.5f, 0);
		Consumer<Body> stop = b -> b.setLinearVelocity(0, 0);
		Consumer<Body> dead = b -> listener().playerDead = true;
		// Two stops of 0.3 s each, with the runner going on in between, cost nothing.
		for (int i = 0; i < 2; i++) {
			// 18 frames is 0.3 s at 1/60 s, and 30 frames is 0.5 s.
			runner().setLinearVelocity(0, 0);
			f.frames(18);
			runner().setLinearVelocity(2.7f, 0);
			f.frames(30);
		}
		assertEquals(4, Game.gsm.live);
		int lives = 4;
		// Each cause is tried after 60 frames of running: the death flag set directly, the body
		// dropped below y 0, or its velocity zeroed.
		for (Consumer<Body> cause : java.util.Arrays.asList(dead, fall, stop)) {
			f.frames(60);
			Body before = runner();
			cause.accept(before);
			// After 25 frames (about 0.42 s) the life is still there; after 10 more (about 0.58 s
			// in all) it is gone.
			f.frames(25);
			assertEquals(lives, Game.gsm.live);
			f.frames(10);
			assertEquals(--lives, Game.gsm.live);
			assertNotSame(before, runner());
			// The new runner starts near the left edge, under 0.5 m.
			assertTrue(runner().getPosition().x < 0.5f);
			assertFalse(listener().playerDead);
		}
	}

	@Test
	public void atNoLivesTheScoreIsSavedAndTheMenuOpens() {
		// With one life left, the next death ends the run with 700 points.
		Game.gsm.live = 1;
		Game.gsm.numPhomats = 700;
		listener().playerDead = true;
		f.frames(40);
		assertTrue(f.screen() instanceof Menu);
		assertEquals(4, Game.gsm.live);
		assertEquals(0, Game.gsm.numPhomats);
		// The score is saved under the name "ABC", and lives and score are reset for the next
		// game.
		assertEquals("ABC", f.game.myPre.getHighScore()[0].name);
		assertEquals(700, f.game.myPre.getHighScore()[0].point);
	}

	@Test
	public void aJumpAskedInTheAirHappensOnLanding() {
		// The runner starts above y 1 m, in the air, so the tap cannot jump at once and stays
		// pending.
		assertTrue(runner().getPosition().y > 1);
		f.tap(100, 300);
		assertTrue(listener().jumpPending);
		// Frames run until the foot sensor touches land, then one more frame lets the pending jump
		// apply.
		while (listener().numFootContacts == 0) {
			f.frame();
		}
		f.frame();
		assertTrue(runner().getLinearVelocity().y > 4);
		assertFalse(listener().jumpPending);
	}

	@Test
	public void theTreeLayerLoopsAsItScrollsLeft() {
		Play play = (Play) f.screen();
		// 90 s at 10 px/s: more than the 800 px layer's width.
		for (int i = 0; i < 90; i++) {
			// update is called directly with a 1 s delta, and render is skipped.
			play.update(1f);
		}
		assertTrue(play.xCay >= 0 && play.xCay <= 800);
	}

	@Test
	public void aBombSoundsOnceWhenItGoesOff() {
		Play.level = 6;
		Game.gsm.setState(GameStateManager.PLAY);
		int[] played = new int[1];
		// soundBomb is replaced by a proxy that counts play calls; with the flag set, 30 frames
		// must play it exactly once.
		ResourceManager.GI().soundBomb = GameFixture.stub(Sound.class, (p, m, a) -> {
			played[0] += m.getName().equals("play") ? 1 : 0;
			return GameFixture.zero(m.getReturnType());
		});
		listener().bombisFire = true;
		f.frames(30);
		assertEquals(1, played[0]);
	}

	@Test
	public void theHudButtonPauses() {
		// In the bottom-based view, (765, 35) is the bottom-right corner, where the HUD pause
		// button sits.
		f.tap(765, 35);
		float x = runner().getPosition().x;
		f.frames(30);
		// While paused, the body does not move at all over 0.5 s.
		assertEquals(x, runner().getPosition().x, 0);
		f.tap(765, 35);
		f.frames(30);
		assertTrue(runner().getPosition().x > x + 0.5f);
	}
}
