/*
 * Draws the in-game overlay: three panel icons along the top, the score, the level number, the
 * lives count, up to three stars earned on the current level, and a pause toggle button. The
 * counters come from the GameStateManager and the static Play.level on every render, so the
 * overlay needs no updating of its own. The constructor puts its scene2d stage first in the input
 * chain, ahead of MyInputProcessor, so a tap on the button reaches the stage before game input.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import sdc.media.jerryrun.controllers.MyInputProcessor;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;
import sdc.media.jerryrun.views.Play;

public class HUD {

	private GameStateManager gsm;
	public Stage stage;
	/**
	 * Public and flipped only by the pause button click; nothing in this class acts on it.
	 */
	public boolean pause;

	private TextureRegion scoreIcon, heartIcon, starIcon;
	private BitmapFont fontNumber, fontString;
	private TextButton.TextButtonStyle buttonStyle;

	public HUD(GameStateManager gsm) {
		this.gsm = gsm;
		// Uses the fixed virtual size from Game, stretched to fit the window, so every pixel
		// position below is in that virtual space.
		stage = new Stage(new StretchViewport(Game.V_WIDTH, Game.V_HEIGHT));

		scoreIcon = new TextureRegion(ResourceManager.GI().atlasBG.findRegion("button"));
		heartIcon = new TextureRegion(ResourceManager.GI().atlasBG.findRegion("traitim"));
		starIcon = new TextureRegion(ResourceManager.GI().atlasfinalLevel.findRegion("sao"));

		// These fonts are built straight from files instead of being taken from ResourceManager,
		// so each HUD holds its own copies.
		fontNumber = new BitmapFont(Gdx.files.internal("data/font/number/font.fnt"),
				Gdx.files.internal("data/font/number/font.png"), false);
		fontString = new BitmapFont(Gdx.files.internal("data/font/font.fnt"),
				Gdx.files.internal("data/font/font.png"), false);

		TextureAtlas atlas = ResourceManager.GI().atlasBG;
		buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.up = new TextureRegionDrawable(atlas.findRegion("pau"));
		buttonStyle.down = new TextureRegionDrawable(atlas.findRegion("pau"));
		// A click toggles the button's checked state, so the icon switches between pau and play in
		// step with the pause flag, which also starts off.
		buttonStyle.checked = new TextureRegionDrawable(atlas.findRegion("play"));
		buttonStyle.font = ResourceManager.GI().font;

		TextButton pausebtn = new TextButton("", buttonStyle);
		pausebtn.setPosition(730, 10);
		pausebtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				pause = !pause;
			}
		});

		stage.addActor(pausebtn);
		// Replaces whatever input processor was set before, so building a HUD takes over all
		// input.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, new MyInputProcessor()));
	}

	public void render(SpriteBatch sb) {
		sb.begin();
		sb.draw(scoreIcon, 16, 400);
		// Three panels at y 400: the left one at x 16, one centred on x 400, and one flush against
		// x 800.
		sb.draw(scoreIcon, 400 - scoreIcon.getRegionWidth() / 2, 400);
		sb.draw(scoreIcon, 800 - scoreIcon.getRegionWidth(), 400);
		sb.draw(heartIcon, 800 - scoreIcon.getRegionWidth() + 20, 415);

		// Each level 1 to 9 has three rising star thresholds, and stars sit at x 16, 46 and 76.
		// For example, level 2 with a score of 2500 draws two stars, because 2500 meets 1200 and
		// 2400 but not 3600. Any level outside 1 to 9 draws no stars.
		if (gsm.numPhomats >= 1000 && Play.level == 1) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 2000 && Play.level == 1) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 3000 && Play.level == 1) {
			sb.draw(starIcon, 16 + 60, 400);
		}
		
		if (gsm.numPhomats >= 1200 && Play.level == 2) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 2400 && Play.level == 2) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 3600 && Play.level == 2) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 1400 && Play.level == 3) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 2800 && Play.level == 3) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 4000 && Play.level == 3) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 1500 && Play.level == 4) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 3000 && Play.level == 4) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 4500 && Play.level == 4) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 1600 && Play.level == 5) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 3200 && Play.level == 5) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 5000 && Play.level == 5) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 1800 && Play.level == 6) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 3600 && Play.level == 6) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 5500 && Play.level == 6) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 2000 && Play.level == 7) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 3800 && Play.level == 7) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 5700 && Play.level == 7) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 2200 && Play.level == 8) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 4000 && Play.level == 8) {
			sb.draw(starIcon, 16 + 30, 400);
		}	
		if (gsm.numPhomats >= 5900 && Play.level == 8) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		if (gsm.numPhomats >= 2400 && Play.level == 9) {
			sb.draw(starIcon, 16, 400);
		}
		if (gsm.numPhomats >= 4200 && Play.level == 9) {
			sb.draw(starIcon, 16 + 30, 400);
		}
		if (gsm.numPhomats >= 6100 && Play.level == 9) {
			sb.draw(starIcon, 16 + 60, 400);
		}

		// Concatenating with an empty string turns each int counter into drawable text.
		fontNumber.draw(sb, gsm.numPhomats + "", 40, 515);
		fontNumber.draw(sb, Play.level + "", 400 - scoreIcon.getRegionWidth() / 2 + 110, 510);
		fontNumber.draw(sb, gsm.live + "", 750, 510);
		// The LEVEL label starts at the centre panel's left edge, and the level number above is
		// drawn 110 pixels to its right.
		fontString.draw(sb, "LEVEL", 400 - scoreIcon.getRegionWidth() / 2, 510);
		sb.end();

		// The stage draws after sb.end() because it uses its own batch, and it draws last so the
		// button sits on top of the icons.
		stage.draw();
	}
}
