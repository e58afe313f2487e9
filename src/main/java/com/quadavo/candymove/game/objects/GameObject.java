/*
 * Base for pooled, drawable game objects. The constructor and Pool's reset both run init, which
 * allocates the vectors only on first use and then restores the default size, scale and timers.
 * Subclasses supply the texture, lifespan and cleanup hooks and usually extend init. update
 * advances lifeTime and then calls updateLifeSpan. destroy notifies the listener and sets the flag
 * that stops rendering, and spawn marks the object live.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public abstract class GameObject implements Pool.Poolable, Disposable {
	protected Rectangle bounds;
	/**
	 * Incremented by logEvent for each constructed object, and its new value becomes that object's
	 * id.
	 */
	public static int objectsCreated = 0;
	public static int objectsDestroyed = 0;
	protected float lifeTime, rotation, timeToLive;
	protected Vector2 acceleration, velocity, origin, scale, prevPosition, friction, bounce, gravity;
	public Vector2 dimension;
	protected float angle;
	public Vector2 position;
	protected float  prevDeltaTime;
	protected boolean destroyed, spawned;
	protected float opacity, mass ;
	/**
	 * usageCount counts the constructor plus each reset, and init relies on it being 1 on the
	 * first run.
	 */
	protected int usageCount, id = -1; 
	protected GameObjectEventListner eventListner ;
	
	/**
	 * The counters are set before init, so init sees usageCount 1 and allocates the vectors. A
	 * subclass's overriding init runs here, before the subclass constructor body.
	 */
	public GameObject (){
		lifeTime = 0;
		usageCount = 0;
		opacity = 1;
		mass = 1;
		usageCount ++;
		init();	
		logEvent();
	}
	
	/**
	 * Ids run 1, 2, 3 in construction order, and reset leaves the id unchanged.
	 */
	public void logEvent(){
		GameObject.objectsCreated += 1;
		id = GameObject.objectsCreated;
	}

	/**
	 * Half the scaled width, ignoring height. For example, dimension 0.6 at scale 1 gives 0.3.
	 */
	public float getRadius() {
		return scale.x * dimension.x / 2;
	}
	
	public boolean isDestroyed() {
		return destroyed;
	}
	
	protected void init() {
		lifeTime = 0;
		timeToLive = -1;
		rotation = 0;
		destroyed = false;
		prevDeltaTime = 0;

		// vectors are allocated only on first use; pooled reuse keeps them
		if (usageCount <= 1) {
			dimension = new Vector2();
			origin = new Vector2();
			bounds = new Rectangle();
			scale = new Vector2();
			position = new Vector2();
			velocity = new Vector2();
			prevPosition = new Vector2();
		}

		// Size and scale return to 1 by 1 on every init, while position, velocity and origin keep
		// their earlier values on reuse.
		dimension.set(1f, 1f);
		scale.set(1f, 1f);
	}

	protected abstract TextureRegion getTexture();
	
	protected void setUpGraphics(){
		;
	}

	/**
	 * Draws centered on position, offset by half the dimension. When opacity is not 1, the batch
	 * alpha is lowered for this draw and afterwards set to 1, not back to its earlier value.
	 */
	public void render(SpriteBatch spriteBatch) {
		if (isDestroyed())
			return;

		float relX = dimension.x / 2;
		float relY = dimension.y / 2;

		if (this.getOpacity() != 1f){
			Color color = spriteBatch.getColor();
			spriteBatch.setColor(color.r, color.g, color.b, this.getOpacity());
		}
			
		TextureRegion tex = getTexture();
		
		spriteBatch.draw(tex.getTexture(), position.x - relX, position.y - relY, getOrigin().x,
				getOrigin().y, dimension.x, dimension.y, getScale().x,
				getScale().y, getAngle(), tex.getRegionX(),
				tex.getRegionY(), tex.getRegionWidth(), tex.getRegionHeight(),
				false,false);
		
		if (this.getOpacity() != 1f){
			Color color = spriteBatch.getColor();
			spriteBatch.setColor(color.r, color.g, color.b, 1f);
		}
	}

	public Vector2 getOrigin() {
		return origin;
	}

	public void setOrigin(float x, float y) {
		origin.set(x, y);
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	/**
	 * Negative opacity reads as 0, while values above 1 pass through unchanged.
	 */
	public float getOpacity() {
		return opacity < 0 ? 0 : opacity;

	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	protected float getRotation() {
		return rotation;
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}
	
	public void setPosition(Vector2 vector) {
		position.set(vector.x, vector.y);
	}

	public void setTimeToLive(float time) {
		timeToLive = time;
	}

	public void update(float deltaTime) {
		lifeTime += deltaTime;
		prevDeltaTime = deltaTime;
		updateLifeSpan();
	}
	
	protected abstract void updateLifeSpan();

	/**
	 * The listener runs before destroyed is set, so it still sees isDestroyed() as false.
	 */
	public void destroy() {
		if (eventListner != null) {
			eventListner.onDestroyed(this);
		}
		destroyed = true;
	}

	/**
	 * Bounds are rebuilt at (0,0) with the new size.
	 */
	public void setDimension(float width, float height) {
		dimension.set(width, height);
		bounds.set(0, 0, dimension.x, dimension.y);
	}

	public void setScale(float x, float y) {
		scale.set(x, y);
	}

	public Vector2 getScale() {
		return scale;
	}

	public boolean isSpawned() {
		return spawned;
	}

	public float getTimeToLive() {
		return timeToLive;
	}

	@Override
	public void reset() {
		usageCount++;
		init();
	}

	/**
	 * Compares the squared distance with the squared sum of radii, which avoids a square root. For
	 * example, two radius-0.3 objects collide when the distance squared is at most 0.36. Only
	 * attack is destroyed, and the receiving instance plays no part.
	 */
	public boolean checkCollision(GameObject attack, GameObject defend) {
		float xDist = defend.position.x - attack.position.x;
		float yDist = defend.position.y - attack.position.y;

		float distSquared = xDist * xDist + yDist * yDist;

		boolean collided = false;
		if (distSquared <= (defend.getRadius() + attack.getRadius())
				* (defend.getRadius() + attack.getRadius())) {

			attack.destroy();
			collided = true;
		}
		return collided;
	}

	/**
	 * After init, timeToLive is -1, so this holds for any nonnegative lifeTime until a time is
	 * set.
	 */
	public boolean lifeExpired() {
		return lifeTime >= timeToLive;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setAcceleration(float x, float y) {
		acceleration.set(x, y);
	}
	
	public Vector2 getAcceleration(float x , float y) {
		return acceleration;
	}

	public void setVelocity(float x, float y) {
		velocity.set(x, y);
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	protected abstract void cleanUp();
	
	@Override
	public void dispose() {
	}

	public float getHeight() {
		return dimension.y;
	}

	public float getWidth() {
		return dimension.x;
	}
	
	public void spawn() {
		spawned = true; 
	}

}
