package com.quadavo.candymove.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.objects.GameObject;

/**
 * Base for overlay elements. destroy only sets a flag, and visibility is toggled through show and
 * hide.
 */
public class UIElement extends GameObject {

	protected GameObject target;
	protected boolean visible;
	protected float deltaMultiplier = 0.4f;

	@Override
	public void init() {
		super.init();
		
		// Sets the life to one second. A subclass constructor runs after this and may set its own;
		// a pooled reset() puts it back to one second.
		timeToLive = 1f;

		origin = new Vector2(0f, 0f);
		dimension = new Vector2(1f, 1f);
		position = new Vector2();
	}

	@Override
	protected void updateLifeSpan() {

	}

	@Override
	public void spawn() {
		spawned = true;
	}

	@Override
	public void destroy() {
		destroyed = true;
	}

	public void setTarget(GameObject target) {
		// Copies the target position once; the element does not follow later moves. A null target
		// leaves the position unchanged.
		this.target = target;
		if (target != null) {
			position.set(target.position.x, target.position.y);
		}
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	protected void cleanUp() {

	}

}
