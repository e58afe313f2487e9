package com.quadavo.candymove.game;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Cameras shared by the renderer and the touch helpers. WorldRenderer creates both.
 */
public class Global {

	public static OrthographicCamera worldCamera;
	public static OrthographicCamera GUIcamera;
}
