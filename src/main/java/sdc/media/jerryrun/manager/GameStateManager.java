/*
 * Keeps a stack of screen states and forwards each frame's update and render to the top one only.
 * The constructor pushes the loading state, so the stack starts with one entry. setState pops and
 * disposes the top state before pushing a fresh one, while pushState puts a new state over the
 * current one. getState builds new states from the int constants and gives each one this manager,
 * so a state can switch screens and read the shared numPhomats and live counters.
 */
package sdc.media.jerryrun.manager;

import java.util.EmptyStackException;
import java.util.Stack;

import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.models.Player;
import sdc.media.jerryrun.views.GameFinal;
import sdc.media.jerryrun.views.GameState;
import sdc.media.jerryrun.views.HighScores;
import sdc.media.jerryrun.views.LevelSelect;
import sdc.media.jerryrun.views.Loading;
import sdc.media.jerryrun.views.Menu;
import sdc.media.jerryrun.views.Play;

public class GameStateManager {
	private Game game;
	private Player player;
	private Stack<GameState> gameStates;
	public static final int LOADING = 0;
	public static final int MENU = 1;
	public static final int PLAY = 2;
	public static final int LEVEL_SELECT = 3;
	public static final int HIGH_SCORE = 4;
	public static final int FINAL = 5;
	/**
	 * Shared score counter that the HUD reads every frame; nothing in this class changes it.
	 */
	public int numPhomats;
	/**
	 * Starts at 4, and the HUD draws it as the lives count.
	 */
	public int live = 4;

	public GameStateManager(Game game, Player player) {
		this.player = player;
		this.game = game;
		gameStates = new Stack<GameState>();
		pushState(LOADING);
	}

	public Game game() {
		return game;
	}

	public void update(float delta) {
		try {
			// Only the top state updates, so the states beneath it stay frozen until they are on
			// top again.
			gameStates.peek().update(delta);
		} catch (EmptyStackException e) {
			System.out.println("Null stack");
		}
	}

	public void render() {
		try {
			gameStates.peek().render();
		} catch (EmptyStackException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new instance on every call, so a state keeps no data between visits; any int
	 * outside 0 to 5 yields null, and that null is what gets pushed.
	 */
	private GameState getState(int state) {
		return state == LOADING ? new Loading(this)
				: state == MENU ? new Menu(this)
						: state == PLAY ? new Play(this)
								: state == LEVEL_SELECT ? new LevelSelect(this)
										: state == HIGH_SCORE ? new HighScores(this)
												: state == FINAL ? new GameFinal(this, player) : null;
	}

	public void setState(int state) {
		popState();
		pushState(state);
	}

	public void pushState(int state) {
		try {
			gameStates.push(getState(state));
		} catch (EmptyStackException e) {
			e.printStackTrace();
		}
	}

	public void popState() {
		try {
			GameState g = gameStates.pop();
			g.dispose();
		} catch (EmptyStackException e) {
			e.printStackTrace();
		}
	}

}
