/*
 * Abstract base for the screens that GameStateManager switches between. The constructor gets the
 * Game from the manager and takes the game's batch, world camera and HUD camera from it, so
 * subclasses draw with these without creating their own. Each subclass supplies input handling,
 * update, render, dispose and resize.
 */
package sdc.media.jerryrun.views;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sdc.media.jerryrun.controllers.BoundedCamera;
import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.manager.GameStateManager;

/**
 * Base of every screen. The batch and both cameras are the game's own, shared by all screens.
 */
public abstract class GameState {
	protected GameStateManager gsm;
	protected Game game;
	protected SpriteBatch sb;
	protected BoundedCamera cam;
	protected OrthographicCamera hudCam;

	protected GameState(GameStateManager gsm) {
		this.gsm = gsm;
		// gsm.game() is read during construction, so the manager must already hold its Game when
		// any screen is built.
		game = gsm.game();
		sb = game.getSpriteBatch();
		cam = game.getCamera();
		hudCam = game.getHUDCamera();
	}

	public abstract void handleInput();

	public abstract void update(float delta);

	public abstract void render();

	public abstract void dispose();

	public abstract void resize(int width, int height);
}
