/*
 * GameObject whose spawn, destroy, lifespan and cleanup hooks do nothing and whose texture is
 * null. Its position can only rise.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Stud extends GameObject {
	
	@Override
	public void init () {
		super.init();
		// Position is a fresh zero vector after each init, so a following setPosition(3, -1) is
		// ignored.
		position = new Vector2();	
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
	protected void cleanUp() {
	}

	@Override
	public void destroy() {	
	}
	
	@Override
	public void setPosition(float x, float y) {
		prevPosition.set(position);
		
		// only move when the new height is above the current one
		if(y > position.y) {
			position.set(x, y);
		}
	}
}
