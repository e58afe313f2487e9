/*
 * Starts the game and checks that, once the menu is fully shown, the music is playing and each
 * listed skin style belongs to a visible button on the menu stage.
 */
package com.quadavo.candymove;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.screens.MenuScreen;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void loadsTheAssetsAndOpensTheMainMenuWithAllItsButtons() {
		GameRunner.start();
		GameRunner.screen(MenuScreen.class);
		assertTrue(GameRunner.onGame(() -> Assets.instance.music.isPlaying()));
		for (String style : new String[] { "play", "rate", "more", "help", "menumusicon", "menusoundon", "badge",
				"crown", "sharebutton" }) {
			// The lookup runs on the game's thread because stage() reads the current input
			// processor.
			assertNotNull(GameRunner.onGame(() -> GameRunner.find(GameRunner.stage().getRoot(),
					Assets.instance.ui.skin.get(style, Button.ButtonStyle.class))), style);
		}
	}
}
