/*
 * Checks the level select screen on a cleared profile where only level 1 is open. Each test shows
 * a fresh LevelSelectScreen, clicks buttons by style name, and checks which screen the game holds
 * afterwards. A locked level or one without a file must leave this screen showing with input still
 * set. The arrows page between four pages of level buttons, and both back routes reach the menu.
 */
package com.quadavo.candymove.screens;

import static com.quadavo.candymove.GameRunner.click;
import static com.quadavo.candymove.GameRunner.onGame;
import static com.quadavo.candymove.GameRunner.screen;
import static com.quadavo.candymove.GameRunner.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.candymove.GameRunner;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.screens.ui.LevelButton;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.Profile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelSelectTest {

	private LevelSelectScreen levelSelect;

	@BeforeEach
	void openLevelSelectWithOnlyLevelOneOpen() {
		GameRunner.start();
		onGame(() -> Gdx.app.getPreferences(Constants.PROFILE).clear());
		levelSelect = show(LevelSelectScreen::new, LevelSelectScreen.class);
	}

	private static LevelButton firstButton() {
		return onGame(() -> (LevelButton) GameRunner.find(GameRunner.stage().getRoot(), actor -> actor instanceof LevelButton));
	}

	@Test
	void aLockedLevelStartsNothingAndAnOpenOneStartsItsLevel() {
		click("lock");
		// An empty onGame call syncs with the game thread, so the screen check sees the effect of
		// the click.
		onGame(() -> null);
		assertSame(levelSelect, onGame(() -> GameRunner.start().getScreen()));
		assertNotNull(onGame(() -> Gdx.input.getInputProcessor()));
		click("level1");
		screen(GameScreen.class);
	}

	@Test
	void levelsOpenAsTheProfileSaysButALevelWithoutAFileStaysHere() {
		onGame(() -> Profile.instance.unlock(4));
		// The screen is rebuilt after the unlock so that its buttons reflect the profile.
		levelSelect = show(LevelSelectScreen::new, LevelSelectScreen.class);
		// Level 4 is open but has no level file, so this click must leave the level select
		// showing.
		click("level4");
		onGame(() -> null);
		assertSame(levelSelect, onGame(() -> GameRunner.start().getScreen()));
		// No button carries the level2 style, so unlocking level 4 does not open the levels below
		// it.
		assertNull(onGame(() -> GameRunner.find(GameRunner.stage().getRoot(),
				Assets.instance.ui.skin.get("level2", Button.ButtonStyle.class))));
	}

	@Test
	void theArrowsPageThroughTheFourPages() {
		click("rightbutton");
		// The first button shows a page's first level: 1, 26, 51, 76. Four more right clicks from
		// 26 stop at 76, and one left click goes back to 51.
		assertEquals(26, firstButton().level);
		for (int i = 0; i < 4; i++) {
			click("rightbutton");
		}
		assertEquals(76, firstButton().level);
		click("leftbutton");
		assertEquals(51, firstButton().level);
	}

	@Test
	void backButtonAndBackspaceReturnToTheMenu() {
		click("prevbutton");
		screen(MenuScreen.class);
		show(LevelSelectScreen::new, LevelSelectScreen.class);
		GameRunner.key(Input.Keys.DEL);
		screen(MenuScreen.class);
	}
}
