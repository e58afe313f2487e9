/*
 * Checks that setScreen starts a transition instead of swapping at once. Right after the call, the
 * menu is still current and no input processor is set. Only when the transition ends does level
 * select become the screen, with its own input processor installed.
 */
package com.quadavo.candymove.screens;

import static com.quadavo.candymove.GameRunner.onGame;
import static com.quadavo.candymove.GameRunner.waitFor;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.Gdx;
import com.quadavo.candymove.CandyMoveGame;
import com.quadavo.candymove.GameRunner;

import org.junit.jupiter.api.Test;

class TransitionTest {

	@Test
	void aScreenChangeFadesThenEndsOnTheNextScreenWithInputHandedToIt() {
		CandyMoveGame game = GameRunner.start();
		MenuScreen menu = GameRunner.show(MenuScreen::new, MenuScreen.class);
		LevelSelectScreen next = onGame(() -> {
			LevelSelectScreen screen = new LevelSelectScreen(game);
			game.setScreen(screen);
			return screen;
		});
		assertSame(menu, onGame(game::getScreen));
		assertNull(onGame(Gdx.input::getInputProcessor));
		waitFor(() -> game.getScreen() == next);
		assertSame(next.getInputProcessor(), onGame(Gdx.input::getInputProcessor));
	}
}
