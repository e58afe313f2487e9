package com.quadavo.candymove.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadavo.candymove.CandyMoveGame;

public class DesktopLauncher {

	/**
	 * A 480x800 portrait window, the layout the stages are made for.
	 */
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("CandyMove");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new CandyMoveGame(), config);
	}
}
