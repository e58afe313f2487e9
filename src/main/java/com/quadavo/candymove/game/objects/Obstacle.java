/*
 * Base for obstacles. init clears the move counters and allocates a fresh originalPosition, spawn
 * records the spawn point there, and setLength widens the bounds to length cells of the current
 * width.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class Obstacle  extends GameObject {
	protected int length ;
	protected float move, moveLength;
	public boolean canMove ; 
	protected Vector2 originalPosition; 
	
	@Override
	public void init() {
		super.init();
		move = 0;
		moveLength = 0;
		originalPosition = new Vector2();
		canMove = false;	
	}
	
	@Override
	protected void updateLifeSpan() {
		
	}
	
	@Override
	public void spawn() {
		super.spawn();
		originalPosition.set(position.x, position.y);
	}
	
	public void setLength(int length) {
		this.length = length;
		bounds.set(0,0, dimension.x * length, dimension.y);
	}

}
