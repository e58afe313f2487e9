/*
 * Candy piece that slides one cell at a time. move stores a target one dimension away, and update
 * steps the position toward it each frame, clamping on arrival and setting the direction to NONE.
 * spawn must follow positioning, because it seeds the target with the current position and sets
 * NONE. Rendering treats position as the lower-left corner and hides a matched piece once its move
 * has ended.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.Assets;

public class Item extends GameObject {
	
	public static Vector2 center = new Vector2();
	public ObjectType objectType;
	Direction direction;
	Vector2 movePosition;
	private boolean matched;
	
	/**
	 * Runs on construction and on every reset. movePosition is allocated anew each time, and the
	 * speed is 5 units per second on each axis.
	 */
	@Override
	public void init () {
		super.init();
		
		dimension.set (0.6f, 0.6f);
		origin.set (dimension.x/2, dimension.y/2);
		bounds.set (0,0, dimension.x, dimension.y);
		movePosition = new Vector2();	
		velocity.set(5,5);
		matched = false;
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Example: y at 0 moving UP to 0.6 at speed 5 with deltaTime 0.1 reaches 0.5. On the next
		// frame it reaches 1.0, which clamps to 0.6 and ends the move.
		if (direction != Direction.NONE) {
			if (direction == Direction.UP && position.y != movePosition.y) {
				position.y += velocity.y * deltaTime;
				if (position.y > movePosition.y) {
					position.y = movePosition.y;
					direction = Direction.NONE;
				}
			}else if (direction == Direction.DOWN && position.y != movePosition.y) {
				position.y -= velocity.y * deltaTime;
				if (position.y < movePosition.y) {
					position.y = movePosition.y;
					direction = Direction.NONE;
				}					
			}
			
            if(direction == Direction.FORWARD && position.x != movePosition.x) {
            	position.x += velocity.x * deltaTime;
				if (position.x > movePosition.x) {
					position.x = movePosition.x;
					direction = Direction.NONE;
				}
            }else if(direction == Direction.BACKWARD && position.x != movePosition.x) {
            	position.x -= velocity.x * deltaTime;
				if (position.x < movePosition.x) {
					position.x = movePosition.x;
					direction = Direction.NONE;
				}
            }
		}
	}
	
	@Override
	public void render(SpriteBatch spriteBatch) {
		// A matched piece keeps drawing until its slide finishes.
		if (matched && direction == Direction.NONE) {
			return;
		}
		float relX = 0;
		float relY = 0;
		
		TextureRegion tex = getTexture();
		
		spriteBatch.draw(tex.getTexture(), position.x+ relX, position.y +relY, origin.x,
				origin.y, dimension.x, dimension.y, scale.x,
				scale.y, getAngle(), tex.getRegionX(),
				tex.getRegionY(), tex.getRegionWidth(), tex.getRegionHeight(),
				false,false);
		
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	protected TextureRegion getTexture() {
		TextureAtlas.AtlasRegion tex = null;
		// BLOCK and BLANK have no item texture and return null.
		switch (objectType) {
		case RED:{
			tex = Assets.instance.assetGame.red;
			break;
		}
		case BLUE:{
			tex = Assets.instance.assetGame.blue;
			break;
		}
		case GREEN:{
			tex = Assets.instance.assetGame.green;
			break;
		}
		case YELLOW:{
			tex = Assets.instance.assetGame.yellow;
			break;
		}
		default:
			break;

		}
		
		return tex;
	}

	@Override
	protected void cleanUp() {
	}

	public void setEventListner(GameObjectEventListner gameObjectEventListner) {
		this.eventListner = gameObjectEventListner;
	}

	public void setType(ObjectType type) {
		objectType = type;
	}

	/**
	 * The target's values are copied into movePosition, so later changes to position do not shift
	 * it.
	 */
	public void move(Direction direction) {
		this.direction = direction;
		movePosition.set(getNextPosition(direction));
	}
	
	
	/**
	 * Steps one dimension along the chosen axis. NONE returns the position vector itself rather
	 * than a new vector.
	 */
	public Vector2 getNextPosition(Direction dir) {
		Vector2 nextPos = new Vector2();
		switch (dir) {
		case UP:
			nextPos.x = position.x;
			nextPos.y = position.y + dimension.y;
			break;
		case DOWN:
			nextPos.x = position.x;
			nextPos.y = position.y - dimension.y;
			break;
		case BACKWARD:
			nextPos.x = position.x - dimension.x;
			nextPos.y = position.y;
			break;
		case FORWARD:
			nextPos.x = position.x + dimension.x;
			nextPos.y = position.y;
			break;
		default:
			nextPos = position;
			break;
		}
		
		return nextPos;
	}

	@Override
	public void spawn() {
		super.spawn();
		movePosition.set(position);
		direction = Direction.NONE;
	}
	
	public Vector2 getMovePosition() {
		return movePosition;
	}
	
	public void setMatched(boolean matched) {
		this.matched = matched;
	}

	public boolean isMatched() {
		return matched;
	}
}
