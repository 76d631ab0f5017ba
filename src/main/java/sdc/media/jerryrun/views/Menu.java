/*
 * Main menu drawn on the shared camera at the game's virtual size. render draws the background and
 * logo in one batch pass, then lets each of the three buttons render. update reads clicks before
 * it updates the buttons. Play opens level select, high scores opens its table, and exit calls the
 * platform hook and then asks libGDX to quit.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sdc.media.jerryrun.controllers.GameButton;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;

/**
 * Main menu: play (to level select), high scores and exit.
 */
public class Menu extends GameState {
	private TextureRegion regBg, regtitle;
	private GameButton btnplay, btnhighscore, btnexit;

	public Menu(GameStateManager gsm) {
		super(gsm);
		cam.setToOrtho(false, Game.V_WIDTH, Game.V_HEIGHT);
		TextureAtlas atlas = ResourceManager.GI().atlasmenu;
		// The background comes from the atlastop atlas, not from the menu atlas that supplies the
		// logo and buttons.
		regBg = ResourceManager.GI().atlastop.findRegion("background");
		regtitle = atlas.findRegion("logo");
		btnplay = new GameButton(atlas.findRegion("play"), 400, 260, cam);
		btnhighscore = new GameButton(atlas.findRegion("highscore"), 400, 180, cam);
		btnexit = new GameButton(atlas.findRegion("exit"), 400, 100, cam);
	}

	@Override
	public void handleInput() {
		// The three checks are independent, so if more than one button were clicked in the same
		// frame, each would act and the last setState would win.
		if (btnplay.isClicked()) {
			ResourceManager.GI().soundClick.play();
			gsm.setState(GameStateManager.LEVEL_SELECT);
		}
		if (btnhighscore.isClicked()) {
			ResourceManager.GI().soundClick.play();
			gsm.setState(GameStateManager.HIGH_SCORE);
		}
		if (btnexit.isClicked()) {
			ResourceManager.GI().soundClick.play();
			// The platform hook runs before libGDX is asked to quit; on desktop the hook is empty.
			game.natives.exit();
			Gdx.app.exit();
		}
	}

	@Override
	public void update(float delta) {
		handleInput();
		btnplay.update(delta);
		btnhighscore.update(delta);
		btnexit.update(delta);
	}

	@Override
	public void render() {
		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		sb.draw(regBg, 0, 0);
		sb.draw(regtitle, 100, 360);
		sb.end();
		btnplay.render(sb);
		btnhighscore.render(sb);
		btnexit.render(sb);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
	}
}
