/*
 * Draws a transition from the current screen texture to the next one at an alpha progress, lasting
 * getDuration.
 */
package com.quadavo.candymove.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {	
	public float getDuration ();
	public void render (SpriteBatch batch,Texture currScreen,Texture nextScreen,float alpha);
}
