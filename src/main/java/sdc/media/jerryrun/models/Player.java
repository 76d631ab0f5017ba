package sdc.media.jerryrun.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.controllers.B2DVars;
import sdc.media.jerryrun.controllers.MyContactListener;
import sdc.media.jerryrun.controllers.MyPreferences;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.views.Play;

/**
 * Box2D-backed runner sprite. It picks one of four drawing states from the body's vertical
 * velocity, and it handles losing a life.
 */
public class Player extends B2DSprite {

	GameStateManager gsm;
	MyContactListener cl;

	int state;
	private Play play;
	private final static int PLAYER_RUN = 0;
	private final static int PLAYER_UP = 1;
	private final static int PLAYER_FALL = 2;
	private final static int PLAYER_DEAD = 3;
	boolean isDIE = false;
	float time = 0;
	long timedie;
	int elapsedTime;

	private TextureRegion regionUp, regionDown, regionDead;
	MyPreferences mypref = new MyPreferences();

	public Player(Body body, GameStateManager gsm, MyContactListener cl,
			Play play) {

		super(body);

		this.gsm = gsm;
		this.cl = cl;
		this.play = play;

		state = PLAYER_RUN;
		TextureRegion[] playerruns = new TextureRegion[4];
		for (int i = 0; i < playerruns.length; i++) {
			playerruns[i] = ResourceManager.GI().atlasplayer.findRegion("mouse"
					+ (i + 1));
		}

		// Four frames at 1/12 s each, so one run cycle lasts 4/12 ≈ 0.33 s.
		setAnimation(playerruns, 1 / 12f);
		// The size comes from the first run frame. It is also used to offset the up, fall and dead
		// frames.
		width = playerruns[0].getRegionWidth();
		height = playerruns[0].getRegionHeight();

		regionUp = new TextureRegion(
				ResourceManager.GI().atlasplayer.findRegion("mouse5"));
		regionDown = new TextureRegion(
				ResourceManager.GI().atlasplayer.findRegion("mouse5"));
		regionDead = new TextureRegion(
				ResourceManager.GI().atlasplayer.findRegion("mousedie"));
	}

	public void drawPlayer(SpriteBatch sb) {
		switch (state) {
		case PLAYER_RUN:
			render(sb);
			break;
		case PLAYER_UP:
			drawPlayerup(sb);
			break;
		case PLAYER_FALL:
			drawPlayerfall(sb);
			break;
		case PLAYER_DEAD:
			drawPlayerdead(sb);
			break;
		}
	}

	private void drawPlayerup(SpriteBatch sb) {
		sb.begin();
		// The body position is scaled by 100 into draw coordinates and the frame is centred
		// horizontally. For example, x 3.2 with width 60 draws at 290.
		sb.draw(regionUp, body.getPosition().x * B2DVars.PPM - width / 2,
				body.getPosition().y * B2DVars.PPM - height / 3);

		sb.end();
	}

	private void drawPlayerfall(SpriteBatch sb) {
		sb.begin();
		sb.draw(regionDown, body.getPosition().x * B2DVars.PPM - width / 2,
				body.getPosition().y * B2DVars.PPM - height / 3);
		sb.end();
	}

	private void drawPlayerdead(SpriteBatch sb) {
		sb.begin();
		sb.draw(regionDead, body.getPosition().x * B2DVars.PPM - width / 2,
				body.getPosition().y * B2DVars.PPM - height + 10);
		sb.end();
	}

	/**
	 * The death check runs last so it overrides any velocity-based state. It also advances the
	 * death timer and may cost a life, so calling it has side effects.
	 */
	public void updateDraw() {

		if (getVelocity().y > 0) {
			state = PLAYER_UP;
		}
		if (getVelocity().y < 0) {
			state = PLAYER_FALL;
		}

		if (getVelocity().y == 0)
			state = PLAYER_RUN;

		if (checkplayerFail())
			state = PLAYER_DEAD;
	}

	/**
	 * Returns true on every frame the player counts as failing: below y 0, not moving right, or
	 * flagged dead by the contact listener. The penalty fires only after more than 0.5 s has
	 * accumulated. The timer is cleared when the penalty fires and on any frame that is not failing,
	 * so separate short spells do not add up.
	 */
	public boolean checkplayerFail() {

		if (getPosition().y < 0)// below the play area
		{
			time += Gdx.graphics.getDeltaTime();

			if (time > 0.5) {

				ResourceManager.GI().soundDeath.play();
				time = 0;

				play.resetGame();
				gsm.live--;
				checkLive();
			}
			return true;

		} else {
			if (body.getLinearVelocity().x <= 0) {
				time += Gdx.graphics.getDeltaTime();

				if (time > 0.5) {
					ResourceManager.GI().soundDeath.play();
					time = 0;

					play.resetGame();
					gsm.live--;
					checkLive();
				}
				return true;

			} else {
				if (cl.isPlayerDead()) {
					time += Gdx.graphics.getDeltaTime();

					if (time > 0.5) {
						ResourceManager.GI().soundDeath.play();
						time = 0;

						play.resetGame();
						gsm.live--;
						checkLive();
					}
					return true;

				}
			}

		}
		time = 0;
		return false;
	}

	/**
	 * Acts only when lives reach exactly 0. It saves the score under the fixed name "ABC",
	 * restores 4 lives, zeroes the score, stops both tracks and opens the menu.
	 */
	private void checkLive() {
		if (gsm.live == 0) {

			mypref.putHighScore(gsm.numPhomats, "ABC");
			gsm.numPhomats = 0;
			gsm.live = 4;
			ResourceManager.GI().musicRun.stop();
			ResourceManager.GI().musicGame.stop();
			gsm.setState(GameStateManager.MENU);
		}

	}

}
