/*
 * Abstract base for a game mode. load runs setup and then onloaded, so subclasses build the level
 * and then mark themselves loaded. The owner calls update, render, touch and shift each frame or
 * on input. Results go to a GameListner set through setEventListner.
 */
package com.quadavo.candymove.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.candymove.game.GameListner;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.level.Manifest;
import com.quadavo.candymove.game.objects.Direction;
import com.quadavo.candymove.util.Profile;

public abstract class GameMode implements Disposable {

	protected boolean started;
	protected boolean isLoaded;
	protected boolean isReady;
	protected String modeName;
	public Manifest manifest;
	protected int moves;
	GameListner gameListner;

	public GameMode() {
		// init runs from the constructor, so an overriding init executes before the subclass
		// constructor body.
		this.init();
	}

	public void init() {
		isLoaded = false;

	}

	abstract protected void setup(Level levelData);

	public void setEventListner(GameListner listner) {
		this.gameListner = listner;
	}

	public void ready() {
		isReady = true;
	}

	public boolean isReady() {
		return this.isReady;
	}

	public boolean isStarted() {
		return started;
	}

	public float getBestScore(Level level) {
		return Profile.instance.getScore(level.levelNumber);
	}

	public String getName() {
		return modeName;
	}

	abstract public void update(float deltaTime);

	abstract public void render(SpriteBatch batch);

	abstract public void touchDown(Vector2 point);

	abstract protected void onShowInstruction(Direction move);

	abstract public void cleanUp();

	public void load(Level levelData) {
		setup(levelData);
		onloaded();
	}

	abstract protected void onloaded();

	public boolean isLoaded() {
		return isLoaded;
	}

	protected void loseGame() {
		// libGDX vibrate takes milliseconds, so this vibrates for one second.
		Gdx.input.vibrate(1000);
	}

	abstract public void shift(Direction move);

	public int getMoves() {

		// Negative counts are reported as zero.
		return moves < 0 ? 0 : moves;
	}

	@Override
	abstract public void dispose();

	abstract protected void finishGame();

	abstract public void updateScore(Level level);

	abstract public int getStars();

}
