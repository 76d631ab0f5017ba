/*
 * Checks MyPreferences' high-score table and unlock list, then MyContactListener's reaction to
 * contacts. Bodies and fixtures are built without a world. Values are read back through a new
 * MyPreferences, which shows they were stored in preferences and not only held by the instance.
 * Every contact case runs with the two fixtures in both orders.
 */
package sdc.media.jerryrun.controllers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import sdc.media.jerryrun.GameFixture;

public class RulesTest {

	@Test
	public void highScoresAndUnlockedLevels() {
		GameFixture f = new GameFixture();
		MyPreferences pref = f.game.myPre;
		// Seven scores are put into a table that the assertion shows holds six, so the lowest
		// score is dropped.
		int[] scores = { 500, 300, 500, 100, 600, 200, 400 };
		for (int i = 0; i < scores.length; i++) {
			pref.putHighScore(scores[i], "P" + i);
		}
		String table = "";
		for (HighScore h : new MyPreferences().getHighScore()) {
			table += h.name + h.point + " ";
		}
		// The tie (P2) ranks below the first 500 (P0); 100 (P3) dropped off the end.
		assertEquals("P4600 P0500 P2500 P6400 P1300 P5200 ", table);

		// Putting 3 twice leaves a single 3 after the initial 1; unused slots read 0.
		pref.putUnLockLevel(3);
		pref.putUnLockLevel(3);
		assertArrayEquals(new int[] { 1, 3, 0, 0, 0, 0, 0, 0, 0 }, new MyPreferences().getUnLockLevel());
		// Levels 2 to 10 fill the seven free slots in order. The second 3 is not added again, and
		// 10 finds no slot left among the nine.
		for (int level = 2; level <= 10; level++) {
			pref.putUnLockLevel(level);
		}
		assertArrayEquals(new int[] { 1, 3, 2, 4, 5, 6, 7, 8, 9 }, new MyPreferences().getUnLockLevel());
		f.close();
	}

	private static Fixture fixture(Object tag, String bodyName) {
		// Body and Fixture are subclassed anonymously with address 0, so no native world is
		// needed; only their user data is set.
		Body body = new Body(null, 0) {
		};
		// A null name gives a body with no UserData, as for the item fixtures, which carry their
		// tag on the fixture instead.
		body.setUserData(bodyName == null ? null : new UserData(bodyName));
		Fixture fixture = new Fixture(body, 0) {
		};
		fixture.setUserData(tag);
		return fixture;
	}

	private static Contact contact(Fixture a, Fixture b) {
		return new Contact(null, 0) {
			@Override
			public Fixture getFixtureA() {
				return a;
			}

			@Override
			public Fixture getFixtureB() {
				return b;
			}
		};
	}

	@Test
	public void contactTagsWhicheverFixtureIsAOrB() {
		for (boolean swap : new boolean[] { false, true }) {
			// Only phomat queues its body for removal; monter1, bomb and mush kill the player;
			// only bomb sets the bomb flag; start does none of these.
			for (String tag : new String[] { "phomat", "monter1", "bomb", "mush", "start" }) {
				MyContactListener cl = new MyContactListener();
				Fixture thing = fixture(tag, null), player = fixture(null, "player");
				cl.beginContact(swap ? contact(player, thing) : contact(thing, player));
				assertEquals(tag.equals("phomat") ? 1 : 0, cl.getBodiesToRemove().size);
				if (tag.equals("phomat")) {
					assertSame(thing.getBody(), cl.getBodiesToRemove().first());
				}
				assertEquals(tag.matches("monter1|bomb|mush"), cl.isPlayerDead());
				assertEquals(tag.equals("bomb"), cl.isBombfire());
			}
			MyContactListener cl = new MyContactListener();
			Fixture player = fixture(null, "player"), land = fixture(null, "land");
			// A new listener starts with no foot contact, so a jump is refused, while jumpPending
			// already reads true.
			assertFalse(cl.playerCanJump());
			assertTrue(cl.jumpPending);
			cl.beginContact(swap ? contact(land, player) : contact(player, land));
			assertTrue(cl.playerCanJump());
			assertFalse(cl.isPlayerDead());
			// Ending the land contact brings the count back to 0.
			cl.endContact(swap ? contact(land, player) : contact(player, land));
			assertEquals(0, cl.numFootContacts);

			Fixture monster = fixture(null, "monster_2");
			// monster_2 is named on its body rather than tagged on a fixture. Touching it kills
			// the player, and numFootContacts still rises to 1, as it does for land.
			cl.beginContact(swap ? contact(monster, player) : contact(player, monster));
			assertTrue(cl.isPlayerDead());
			assertEquals(1, cl.numFootContacts);
		}
	}
}
