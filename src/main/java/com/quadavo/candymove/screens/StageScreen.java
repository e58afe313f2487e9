/*
 * Base screen for one AbstractStage. show() builds the stage; render() clears to black and draws
 * the stage's background stretched over the viewport before the stage itself; resize() refits the
 * viewport; hide() disposes the stage.
 */
package com.quadavo.candymove.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.quadavo.candymove.screens.stage.AbstractStage;

/**
 * Shows one stage over its background. The game hands input to getInputProcessor() once the
 * screen is fully shown.
 */
public class StageScreen extends ScreenAdapter {

	protected final AbstractStage stage;

	public StageScreen(AbstractStage stage) {
		this.stage = stage;
	}

	public InputProcessor getInputProcessor() {
		return stage;
	}

	@Override
	public void show() {
		stage.build();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		draw(stage, delta);
	}

	protected void draw(AbstractStage stage, float delta) {
		Texture background = stage.getBackground();
		// A stage without a background draws only its actors.
		if (background != null) {
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.draw(background, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		// act() runs before draw(), so actions have moved the actors before the frame shows them.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
		// Because the stage is disposed here, a hidden screen is not reused; each change builds a
		// new screen.
		stage.dispose();
	}
}
