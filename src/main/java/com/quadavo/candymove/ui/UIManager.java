/*
 * Owns the instruction indicator, score display and smash indicator, and updates all three
 * together. Drawing is split into two calls: render draws the instruction indicator and renderUI
 * draws the score display, while start only starts the smash indicator.
 */
package com.quadavo.candymove.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class UIManager implements Disposable  {
	public InstructionIndicator instructionIndicator;
	public ScoreDisplay scoreDisplay;
	public SmashIndicator smashIndicator;

	public UIManager() {
		instructionIndicator = new InstructionIndicator();
		scoreDisplay = new ScoreDisplay();
		smashIndicator = new SmashIndicator();
	}

	public void update(float deltaTime) {
		instructionIndicator.update(deltaTime);
		scoreDisplay.update(deltaTime);
		smashIndicator.update(deltaTime);
	}

	public void render(SpriteBatch batch) {
		instructionIndicator.render(batch);
	}

	public void renderUI(SpriteBatch batch) {
		scoreDisplay.render(batch);
	}

	public void start() {
		smashIndicator.start();
	}

	@Override
	public void dispose() {
		instructionIndicator.dispose();
		smashIndicator.dispose();
		scoreDisplay.dispose();
	}

}
