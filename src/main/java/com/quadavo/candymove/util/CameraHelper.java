/*
 * Moves a camera onto a target object's x and y, then updates it; with no target, the camera keeps
 * its place but is still updated.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quadavo.candymove.game.objects.GameObject;

/**
 * Keeps a camera centred on a target object.
 */
public class CameraHelper {

	private GameObject target;

	public void setTarget(GameObject target) {
		this.target = target;
	}

	public void applyTo(OrthographicCamera camera) {
		if (target != null) {
			camera.position.set(target.position.x, target.position.y, 0);
		}
		camera.update();
	}
}
