/*
 * Cross-fades between two frame buffer textures: the current screen is drawn opaque, and the next
 * one over it at an alpha eased from the 0 to 1 progress.
 */
package com.quadavo.candymove.screens.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Fades the next screen in over the current one.
 */
public class ScreenTransitionFade implements ScreenTransition {

	private final float duration;

	public ScreenTransitionFade(float duration) {
		this.duration = duration;
	}

	@Override
	public float getDuration() {
		return duration;
	}

	@Override
	public void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.setColor(1, 1, 1, 1);
		draw(batch, currScreen);
		// Interpolation.fade eases in and out: 0 and 1 stay as they are, 0.5 gives 0.5, and the
		// middle of the fade moves fastest.
		batch.setColor(1, 1, 1, Interpolation.fade.apply(alpha));
		draw(batch, nextScreen);
		// The colour is reset so later users of the batch draw untinted.
		batch.setColor(1, 1, 1, 1);
		batch.end();
	}

	// Frame buffer textures are upside down, so they are drawn flipped.
	private void draw(SpriteBatch batch, Texture texture) {
		int width = texture.getWidth();
		int height = texture.getHeight();
		// The whole texture is drawn at its own size from the origin, with flipY set to true.
		batch.draw(texture, 0, 0, 0, 0, width, height, 1, 1, 0, 0, 0, width, height, false, true);
	}
}
