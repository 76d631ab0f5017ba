/*
 * Builds nine level buttons and a back button on the shared camera, which is set to the game's
 * virtual size. update runs handleInput before it updates the buttons. A click on an unlocked
 * level sets Play.level, hides the banner, starts that level's music and switches to PLAY; back
 * returns to the menu.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sdc.media.jerryrun.controllers.GameButton;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;

/**
 * Nine numbered levels, three to a row. Only the levels that MyPreferences lists as unlocked start.
 */
public class LevelSelect extends GameState {
	private TextureRegion regBg;
	private GameButton[] btnlevels = new GameButton[9];
	private GameButton btnback;

	public LevelSelect(GameStateManager gsm) {
		super(gsm);
		cam.setToOrtho(false, Game.V_WIDTH, Game.V_HEIGHT);
		TextureAtlas atlas = ResourceManager.GI().atlaslevelSelect;
		regBg = atlas.findRegion("background");
		// The saved list is read only here, so a level unlocked later shows only on a newly built
		// LevelSelect.
		int[] unlocked = game.myPre.getUnLockLevel();
		for (int i = 0; i < btnlevels.length; i++) {
			boolean locked = true;
			// A level counts as unlocked if its number appears anywhere in the array; unused slots
			// hold 0, which never matches because i + 1 is at least 1.
			for (int level : unlocked) {
				if (level == i + 1) {
					locked = false;
				}
			}
			// Columns are 150 px apart from x 250, and rows are 110 px apart downward from y 340.
			// For example, button 5 (i 4) sits at (250 + 150, 340 - 110) = (400, 230).
			btnlevels[i] = new GameButton(atlas.findRegion(locked ? "lock" : "level"),
					250 + 150 * (i % 3), 340 - 110 * (i / 3), cam);
			btnlevels[i].setText1(String.valueOf(i + 1));
			btnlevels[i].setLock(locked);
		}
		btnback = new GameButton(atlas.findRegion("back"), 80, 430, cam);
	}

	@Override
	public void handleInput() {
		for (int i = 0; i < btnlevels.length; i++) {
			if (btnlevels[i].isClicked() && !btnlevels[i].isLocked()) {
				ResourceManager.GI().soundClick.play();
				Play.level = i + 1;
				game.natives.setVisibleAdmob(false);
				// Levels 1 and 2 play musicRun; every later level plays musicGame.
				if (Play.level < 3) {
					ResourceManager.GI().musicRun.play();
				} else {
					ResourceManager.GI().musicGame.play();
				}
				gsm.setState(GameStateManager.PLAY);
				// Returning right after the switch means no further level and no back click is
				// handled on a screen that has already been replaced.
				return;
			}
		}
		if (btnback.isClicked()) {
			ResourceManager.GI().soundClick.play();
			gsm.setState(GameStateManager.MENU);
		}
	}

	@Override
	public void update(float delta) {
		handleInput();
		for (GameButton b : btnlevels) {
			b.update(delta);
		}
		btnback.update(delta);
	}

	@Override
	public void render() {
		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		sb.draw(regBg, 0, 0);
		sb.end();
		for (GameButton b : btnlevels) {
			b.render(sb);
		}
		btnback.render(sb);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
	}
}
