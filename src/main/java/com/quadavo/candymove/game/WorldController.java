/*
 * Drives one level and serves as both its input processor and its end listener. start() replaces
 * the LevelManager, registers itself as the game mode's listener and points the camera at the
 * target. Updates and touches reach the level only in PLAYING, and each touch is converted from
 * screen to world points first. The mode's success or failure calls end play, and the state guards
 * make repeated calls change nothing.
 */
package com.quadavo.candymove.game;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.level.LevelManager;
import com.quadavo.candymove.util.CameraHelper;
import com.quadavo.candymove.util.Touch;

/**
 * Runs one level: its state, its touches in world points, and how it ends.
 */
public class WorldController extends InputAdapter implements GameListner {

	public CameraHelper cameraHelper;
	public LevelManager levelManager;
	public final Level level;
	private GameState gameState;

	public WorldController(Level level) {
		this.level = level;
		cameraHelper = new CameraHelper();
		start();
	}

	/**
	 * Starts the current level afresh, with all its moves.
	 */
	public void start() {
		// A replay frees the old manager before building a fresh one from the same Level.
		if (levelManager != null) {
			levelManager.dispose();
		}
		levelManager = new LevelManager();
		levelManager.start(level);
		levelManager.getGameMode().setEventListner(this);
		cameraHelper.setTarget(levelManager.getTarget());
		gameState = GameState.PLAYING;
	}

	public void update(float deltaTime) {
		if (gameState == GameState.PLAYING) {
			levelManager.update(deltaTime);
		}
	}

	public GameState getGameState() {
		return gameState;
	}

	public void pause() {
		// Only PLAYING can pause, so a finished level never becomes PAUSED and then resumes.
		if (gameState == GameState.PLAYING) {
			gameState = GameState.PAUSED;
		}
	}

	public void resume() {
		if (gameState == GameState.PAUSED) {
			gameState = GameState.PLAYING;
		}
	}

	/**
	 * Saves the stars and opens the next level, once.
	 */
	@Override
	public void onSuccess() {
		// Only a playing level can end; after SUCCESS or FAILURE the mode's repeated calls leave
		// the state alone.
		if (gameState == GameState.PLAYING) {
			gameState = GameState.SUCCESS;
			levelManager.getGameMode().updateScore(level);
			level.unlockNext();
		}
	}

	@Override
	public void onFailure() {
		if (gameState == GameState.PLAYING) {
			gameState = GameState.FAILURE;
		}
	}

	private Vector2 toWorld(int screenX, int screenY) {
		return Touch.unproject(new Vector3(screenX, screenY, 0));
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (gameState == GameState.PLAYING) {
			levelManager.touchDown(toWorld(screenX, screenY));
		}
		// Every touch is reported as handled, whatever the state.
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (gameState == GameState.PLAYING) {
			levelManager.touchDragged(toWorld(screenX, screenY));
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (gameState == GameState.PLAYING) {
			levelManager.touchUp(toWorld(screenX, screenY));
		}
		return true;
	}
}
