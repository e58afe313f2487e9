/*
 * Shows the instruction stage and returns to the main menu when the stage closes.
 */
package com.quadavo.candymove.screens;

import com.quadavo.candymove.CandyMoveGame;
import com.quadavo.candymove.screens.stage.InstructionStage;

public class InstructionScreen extends StageScreen {

	public InstructionScreen(final CandyMoveGame game) {
		super(new InstructionStage() {
			@Override
			public void close() {
				game.setScreen(new MenuScreen(game));
			}
		});
	}
}
