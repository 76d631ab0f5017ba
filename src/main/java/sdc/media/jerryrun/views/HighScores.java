/*
 * Shows the saved high-score list, read once from preferences at construction, over the shared
 * background, logo and frame art, with a back button that returns to MENU. The constructor
 * installs an input multiplexer so the stage, this screen and MyInputProcessor receive events in
 * that order. Each update polls the back button, steps a Box2D world and updates the button.
 * Render draws the table in one batch session, then the button, the BACK label in a second session
 * and finally the stage.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

import sdc.media.jerryrun.controllers.GameButton;
import sdc.media.jerryrun.controllers.HighScore;
import sdc.media.jerryrun.controllers.MyInputProcessor;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;

public class HighScores extends GameState implements InputProcessor {
	private Stage stage = new Stage();

	private GameButton backbtn;

	private World world;

	public HighScore[] scores;

	private TextureRegion regtitle, regBg,regFrame, regTop, regnumber1, regnumber2,regnumber3;
	private BitmapFont font, number;

	public String[] names;


	public HighScores(GameStateManager gsm) {
		super(gsm);

		// This screen's handlers all return false, so every event the stage does not take passes
		// on to MyInputProcessor.
		InputMultiplexer input = new InputMultiplexer(stage, this,
				new MyInputProcessor());
		Gdx.input.setInputProcessor(input);

		regtitle = new TextureRegion(ResourceManager.GI().atlasmenu
				.findRegion("logo"));
		regBg = new TextureRegion(ResourceManager.GI().atlastop.findRegion("background"));
		regFrame = new TextureRegion(ResourceManager.GI().atlastop.findRegion("khung"));
		regTop = new TextureRegion(ResourceManager.GI().atlastop.findRegion("top"));
		regnumber1 = new TextureRegion(ResourceManager.GI().atlastop.findRegion("vang"));
		regnumber2 = new TextureRegion(ResourceManager.GI().atlastop.findRegion("bac"));
		regnumber3 = new TextureRegion(ResourceManager.GI().atlastop.findRegion("dong"));
		
		number = new BitmapFont(Gdx.files.internal("data/font/number/font.fnt"),
				Gdx.files.internal("data/font/number/font.png"), false);
		font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"), Gdx.files.internal("data/font/font.png"), false);


		backbtn = new GameButton(new TextureRegion(
				ResourceManager.GI().atlasBG.findRegion("button")), 80, 430, cam);

		cam.setToOrtho(false, Game.V_WIDTH, Game.V_HEIGHT);
		// Gravity is -49 on y; update steps this world at a fifth of the frame time.
		world = new World(new Vector2(0, -49f), true);

		// Read only here, so scores saved after the screen is built appear only when it is created
		// again.
		scores = game.myPre.getHighScore();
		cam.viewportWidth = Game.V_WIDTH;
		cam.viewportHeight = Game.V_HEIGHT;
		hudCam.viewportWidth = Game.V_WIDTH;
		hudCam.viewportHeight = Game.V_HEIGHT;

	}

	@Override
	public void handleInput() {
		if (backbtn.isClicked()) {
			ResourceManager.GI().soundClick.play();
			gsm.setState(GameStateManager.MENU);
		}

	}

	@Override
	public void update(float delta) {

		handleInput();
		world.step(delta / 5, 8, 3);

		backbtn.update(delta);

	}

	@Override
	public void render() {

		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		
		sb.draw(regBg, 0, 0);
		sb.draw(regtitle, 100, 360);
		
		sb.draw(regFrame, 400, 30);
		sb.draw(regTop, 430, 305);
		sb.draw(regnumber1, 430, 260);
		sb.draw(regnumber2, 433, 220);
		sb.draw(regnumber3, 432, 175);
		
		// Digits 4, 5 and 6 are drawn at fixed rows below the three images above, in the same
		// column near x 430.
		number.draw(sb, "4", 430, 220);
		number.draw(sb, "5", 430, 173);
		number.draw(sb, "6", 430, 133);
		// Rows step down 45 px from y 358: i = 3, 4 and 5 land at 223, 178 and 133, next to the
		// labels 4, 5 and 6. The loop covers every stored entry, whatever the array length.
		for (int i = 0; i < scores.length; i++) {
			
			 number.draw(sb, scores[i].name.toUpperCase() + " : " +
			 scores[i].point + " m", 500, 358 - 45*i);
		}
		sb.end();
		backbtn.render(sb);

		
		sb.begin();
		
		font.draw(sb, "BACK", 35, 500);
		sb.end();
		
		

		stage.draw();
	}

	@Override
	public void dispose() {
		// The stage and the fonts are released here.
		stage.dispose();
		font.dispose();
		number.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;

	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
