/*
 * A pulsing start indicator. While it is visible, each update advances a growth angle that sets
 * its scale between 1 and 1.2, and render draws a tooltip at that scale before the indicator
 * texture. Its very long life leaves the destroyed flag as the practical way to end it.
 */
package com.quadavo.candymove.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.objects.Direction;

public class InstructionIndicator extends UIElement {
	
	Direction direction;
	Vector2 movePosition;
	
	private float growth;
	float animatedScale;
	
	public InstructionIndicator() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		// Far too long to expire through lifeExpired. UIElement.init, which sets 1, has already run
		// from the GameObject constructor, so this value stands.
		timeToLive = 100000000;
		lifeTime = 0;
		angle = 0;
		growth = 0;
		// animatedScale starts at 0, so a render before the first update draws the tooltip at zero
		// size.
		animatedScale = 0;
	}
	
	@Override
	public void init() {
		super.init();
		
		dimension = new Vector2(2.5f, 2.5f);
		origin.set(dimension.x/2, dimension.y/2);
		
		opacity = 1f;
		angle = 0;
		
		position = new Vector2(1.5f, 1.5f);
		visible = true;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if(isVisible()) {
			renderText(batch);
			super.render(batch);
		}
	}
	
	public void renderText(SpriteBatch batch) {
		float x = 0.3f;
		float y = 2.6f;

		TextureRegion reg = Assets.instance.assetGame.tooltip;
		batch.draw(reg.getTexture(), x, y, origin.x, origin.y, 
				2.5f, 2.5f, animatedScale, animatedScale, rotation, 
				reg.getRegionX(), reg.getRegionY(), 
				reg.getRegionWidth(), reg.getRegionHeight(), false, false);
	}
	
	@Override
	public void update(float deltaTime) {
		if(isVisible()) {
			super.update(deltaTime);
			grow(deltaTime);
		}
	}
	
	private void grow(float deltaTime) {
		// Growth rises by 50 per second and wraps to 0 once past 180, read as degrees, so one
		// pulse lasts 3.6 seconds. At growth 90, sin is 1 and the scale is 1.2; at 0 or 180 the
		// scale is 1.
		growth+= 50*deltaTime;
		if(growth > 180) 
			growth = 0;
		float delta = (float) Math.sin(Math.toRadians(growth))*0.2f;
		animatedScale = 1f+delta;
		scale.x = 1f+delta;
		scale.y = 1f+delta;
	}
	
	
	@Override
	public boolean isDestroyed() {
		return destroyed || lifeExpired();
	}
	
	@Override
	protected TextureRegion getTexture() {
		return Assets.instance.assetGame.startindicator;
	}
	
	
}
