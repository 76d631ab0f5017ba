package sdc.media.jerryrun.views;

import sdc.media.jerryrun.manager.GameStateManager;
import sdc.media.jerryrun.manager.ResourceManager;

/**
 * First screen: loads every asset on its first update, then opens the menu.
 */
public class Loading extends GameState {

	public Loading(GameStateManager gsm) {
		super(gsm);
	}

	@Override
	public void handleInput() {
	}

	@Override
	public void update(float delta) {
		ResourceManager.GI().getLoad(game.getManager());
		gsm.setState(GameStateManager.MENU);
	}

	@Override
	public void render() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
	}
}
