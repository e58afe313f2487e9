/*
 * Callbacks for game object events. GameObject.destroy calls onDestroyed before marking the object
 * destroyed.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class GameObjectEventListner {
	public abstract void onDestroyed (GameObject gameObject);
	public abstract void onTouched (GameObject gameObject, Vector2 touchPoint);
	public abstract void onCatched (GameObject gameObject, Vector2 target);	

}
