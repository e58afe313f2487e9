/*
 * Shows the level selection and turns a chosen number into a GameScreen for that level, or goes
 * back to the menu.
 */
package com.quadavo.candymove.screens;

import com.quadavo.candymove.CandyMoveGame;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.level.LevelLoader;
import com.quadavo.candymove.screens.stage.LevelSelectStage;

public class LevelSelectScreen extends StageScreen {

	public LevelSelectScreen(final CandyMoveGame game) {
		// new Level() only seeds the stage; each choice builds its own Level from the chosen
		// number.
		super(new LevelSelectStage(new Level()) {
			/**
			 * A level without a file (the one after the last) stays on this screen.
			 */
			@Override
			public void onLevelSelected(int number) {
				Level level = new Level(number);
				if (LevelLoader.levelExists(level)) {
					game.setScreen(new GameScreen(game, level));
				}
			}

			@Override
			public void back() {
				game.setScreen(new MenuScreen(game));
			}
		});
	}
}
