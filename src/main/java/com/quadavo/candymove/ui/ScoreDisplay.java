/*
 * Draws the top score panel: a flipped background centred across the screen, a move badge with the
 * current move count over it, and a "Level N" label at the left. update does nothing, so the shown
 * values change only through setMove and setLevelNumber.
 */
package com.quadavo.candymove.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.objects.GameObject;

public class ScoreDisplay extends GameObject {
	private int move;
	private int levelNumber;

	public ScoreDisplay() {
		dimension = new Vector2(540, 240);
		// The negative y scale flips the panel vertically when drawBackground passes scale to the
		// batch.
		scale = new Vector2(1, -1);
		
		move = 0;
		levelNumber = 0;
	}

	@Override
	protected void updateLifeSpan() {

	}

	@Override
	public void spawn() {
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}

	@Override
	public void destroy() {
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void render(SpriteBatch batch) {
		renderScore(batch);
		renderLevelNumber(batch);
	}

	private void renderScore(SpriteBatch batch) {
		drawBackground(batch);
		// The division is integer arithmetic, and the result centres the 128-wide badge; on a
		// 720-wide screen, x is 360 - 64 = 296.
		float x = Gdx.graphics.getWidth() / 2 - 64;
		float y = 108f;
		float originX = 0f;
		float originY = 0f;
		float scaleY = -1f;		
		batch.draw(Assets.instance.assetGame.movesbg, x, y,
				originX, originY, 128, 100, 1, scaleY, 0);

		x = Gdx.graphics.getWidth() / 2 - 15;
		Assets.instance.fonts.defaultBig.draw(batch, "" + move, x, 40);
	}

	private void renderLevelNumber(SpriteBatch batch) {
		float x = 60f;
		float y = 0;
		Assets.instance.fonts.defaultBig.draw(batch, "Level " + levelNumber, x,
				y);
	}

	protected void drawBackground(SpriteBatch batch){
		// This centres the 540-wide background; a 720-wide screen gives x = 360 - 270 = 90.
		float x = Gdx.graphics.getWidth()/2 - dimension.x/2;
		float y = 0;
		float originX = 0f;
		float originY = 60.0f;
		float rotation = 0.0f;
		batch.draw(Assets.instance.assetGame.topbg, x, y, originX, originY,
				dimension.x, dimension.y, scale.x, scale.y, rotation);
	}

	@Override
	protected void cleanUp() {
	}

	public void setMove(int move) {
		this.move = move;
	}

	public void setBestScore(int bestScore) {
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

}
