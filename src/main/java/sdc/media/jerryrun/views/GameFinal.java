/*
 * Shows the end-of-level screen: background, logo, a frame with the current level and score, up to
 * three stars, and five buttons. Its state is shared through the static Play.level and the
 * manager's live and numPhomats fields, which the buttons read and change before switching the
 * manager to HIGH_SCORE or PLAY. Each update polls the buttons through handleInput, then updates
 * each one. Render draws the panel in one batch session and the buttons after it.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sdc.media.jerryrun.controllers.GameButton;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.models.Player;

public class GameFinal extends GameState {
	/**
	 * Buttons are placed in cam coordinates; all five are built as field initialisers, so they
	 * exist before the constructor body sets the camera up.
	 */
	GameButton btnrank = new GameButton(new TextureRegion(
			ResourceManager.GI().atlasfinalLevel.findRegion("rank")), 400, 340,
			cam);
	GameButton btnshare = new GameButton(new TextureRegion(
			ResourceManager.GI().atlasfinalLevel.findRegion("share")), 730,
			340, cam);
	GameButton btnplay = new GameButton(new TextureRegion(
			ResourceManager.GI().atlasfinalLevel.findRegion("again")), 562,
			160, cam);
	GameButton btnnext = new GameButton(new TextureRegion(
			ResourceManager.GI().atlasfinalLevel.findRegion("next")), 570, 115,
			cam);
	GameButton btnexit = new GameButton(new TextureRegion(
			ResourceManager.GI().atlasfinalLevel.findRegion("exit")), 568, 65,
			cam);

	/**
	 * Each instance loads its own two fonts from internal files; dispose releases them.
	 */
	private BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"), Gdx.files.internal("data/font/font.png"), false);
	private BitmapFont number = new BitmapFont(Gdx.files.internal("data/font/number/font.fnt"), Gdx.files.internal("data/font/number/font.png"), false);
	private TextureRegion regBg = new TextureRegion(ResourceManager.GI().atlastop
			.findRegion("background"));
	private TextureRegion regtitle = new TextureRegion(ResourceManager.GI().atlasmenu
			.findRegion("logo"));
	private TextureRegion regFrame = new TextureRegion(ResourceManager.GI().atlastop
			.findRegion("khung"));
	private TextureRegion regStar = new TextureRegion(ResourceManager.GI().atlasfinalLevel
			.findRegion("sao"));
	public GameFinal(GameStateManager gsm, final Player player) {
		super(gsm);
		// Both cameras span the fixed virtual size Game.V_WIDTH by Game.V_HEIGHT, so the
		// hard-coded draw positions below are in that space.
		cam.setToOrtho(false, Game.V_WIDTH, Game.V_HEIGHT);
		cam.viewportWidth = Game.V_WIDTH;
		cam.viewportHeight = Game.V_HEIGHT;
		hudCam.viewportWidth = Game.V_WIDTH;
		hudCam.viewportHeight = Game.V_HEIGHT;

		// Asks the platform bridge to make the AdMob view visible.
		game.natives.setVisibleAdmob(true);
	}

	@Override
	public void handleInput() {
		if (btnrank.isClicked()) {
			ResourceManager.GI().soundClick.play();
			gsm.setState(GameStateManager.HIGH_SCORE);
		}
		if (btnshare.isClicked()) {
			ResourceManager.GI().soundClick.play();
			game.natives.shareFaceBook(gsm.numPhomats);
		}
		// Replay keeps the same Play.level. Below level 3 it also restores 4 lives, zeroes the
		// score and starts musicRun; from level 3 on, lives and score carry over and musicGame
		// starts instead.
		if (btnplay.isClicked()) {
			if (Play.level < 3) {

				System.out.println("Play level:" + Play.level);
				gsm.live = 4;
				gsm.numPhomats = 0;
				ResourceManager.GI().soundClick.play();
				ResourceManager.GI().musicRun.play();
				ResourceManager.GI().soundFinish.play();
				gsm.setState(GameStateManager.PLAY);

			} else {
				ResourceManager.GI().soundClick.play();
				ResourceManager.GI().musicGame.play();
				ResourceManager.GI().soundFinish.play();
				gsm.setState(GameStateManager.PLAY);
			}

		}
		// The level is incremented before the branch, so the music choice uses the new value:
		// going from 2 to 3 picks musicGame. At 9 the click does nothing, and this branch leaves
		// lives and score as they are.
		if (btnnext.isClicked() && Play.level < 9) {
			Play.level++;
			if (Play.level < 3) {

				System.out.println("Play level:" + Play.level);
				ResourceManager.GI().soundClick.play();
				ResourceManager.GI().musicRun.play();
				ResourceManager.GI().soundFinish.pause();
				gsm.setState(GameStateManager.PLAY);

			} else {

				ResourceManager.GI().soundClick.play();
				ResourceManager.GI().musicGame.play();
				ResourceManager.GI().soundFinish.pause();
				gsm.setState(GameStateManager.PLAY);

			}

		}

		if (btnexit.isClicked()) {
			ResourceManager.GI().soundClick.play();
			// The native exit hook runs before libGDX's own application exit.
			game.natives.exit();
			Gdx.app.exit();
		}

	}

	@Override
	public void update(float dt) {

		handleInput();

		btnrank.update(dt);
		btnshare.update(dt);
		btnplay.update(dt);
		btnnext.update(dt);
		btnexit.update(dt);
	}

	@Override
	public void render() {

		sb.setProjectionMatrix(cam.combined);
		sb.begin();

		sb.draw(regBg, 0, 0);

		sb.draw(regtitle, 100, 360);

		sb.draw(regFrame, 400, 30);

		font.draw(sb, "LEVEL", 450, 340);
		number.draw(sb, Play.level + "", 580, 340);
		// Each level has three independent thresholds for star slots at x 610, 640 and 670, so a
		// higher score also draws the lower stars. Level 2 with a score of 2500 passes 1200 and
		// 2400 but not 3600, giving two stars; a level outside 1 to 9 gets none.
		if (gsm.numPhomats >= 1000 && Play.level == 1) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 2000 && Play.level == 1) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 3000 && Play.level == 1) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 1200 && Play.level == 2) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 2400 && Play.level == 2) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 3600 && Play.level == 2) {
			sb.draw(regStar, 670, 250);
		}

		if (gsm.numPhomats >= 1400 && Play.level == 3) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 2800 && Play.level == 3) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 4000 && Play.level == 3) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 1500 && Play.level == 4) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 3000 && Play.level == 4) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 4500 && Play.level == 4) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 1600 && Play.level == 5) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 3200 && Play.level == 5) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 5000 && Play.level == 5) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 1800 && Play.level == 6) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 3600 && Play.level == 6) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 5500 && Play.level == 6) {
			sb.draw(regStar, 670, 250);
		}

		if (gsm.numPhomats >= 2000 && Play.level == 7) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 3800 && Play.level == 7) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 5700 && Play.level == 7) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 2200 && Play.level == 8) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 4000 && Play.level == 8) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 5900 && Play.level == 8) {
			sb.draw(regStar, 670, 250);
		}
		if (gsm.numPhomats >= 2400 && Play.level == 9) {
			sb.draw(regStar, 610, 250);
		}
		if (gsm.numPhomats >= 4200 && Play.level == 9) {
			sb.draw(regStar, 640, 250);
		}
		if (gsm.numPhomats >= 6100 && Play.level == 9) {
			sb.draw(regStar, 670, 250);
		}
		
		font.draw(sb, "SCORE", 450, 290);
		number.draw(sb, gsm.numPhomats + "", 580, 290);

		sb.end();

		btnrank.render(sb);
		btnshare.render(sb);
		btnplay.render(sb);
		// Hidden at level 9, matching the level < 9 guard on the click in handleInput.
		if (Play.level < 9) {
			btnnext.render(sb);
		}

		btnexit.render(sb);
	}

	@Override
	public void dispose() {
		// The regions come from ResourceManager atlases, so only the fonts this screen created are
		// released.
		font.dispose();
		number.dispose();
	}

	@Override
	public void resize(int width, int height) {

	}
}
