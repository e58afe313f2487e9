/*
 * Converts between screen and world coordinates through the shared world camera, and returns new
 * 2D vectors.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.candymove.game.Global;

public class Touch {

    public static Vector2 unproject(Vector3 vec3) {
        // Camera.unproject changes the given vector in place, so the caller's Vector3 holds world
        // coordinates afterwards. Only x and y are returned.
        Global.worldCamera.unproject(vec3);
        return new Vector2(vec3.x, vec3.y);
    }

    public static Vector2 project(Vector2 vec2) {
        // Depth 0 is used because only the x and y of the projected point are returned.
        Vector3 vec3 = new Vector3(vec2.x, vec2.y, 0);
        Global.worldCamera.project(vec3);
        return new Vector2(vec3.x, vec3.y);
    }
}
