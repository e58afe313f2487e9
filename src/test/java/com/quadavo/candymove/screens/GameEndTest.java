/*
 * Plays levels to their end and checks what the end screen does. Each test clears the stored
 * profile and shows a GameScreen around a WorldController built inside onGame. It then feeds
 * debug-move letters straight into the level's game mode and waits for SUCCESS or FAILURE.
 * Assertions read saved stars and unlocks from Profile, search the stage for end buttons and star
 * images, and click those buttons to see where play goes.
 */
package com.quadavo.candymove.screens;

import static com.quadavo.candymove.GameRunner.click;
import static com.quadavo.candymove.GameRunner.onGame;
import static com.quadavo.candymove.GameRunner.screen;
import static com.quadavo.candymove.GameRunner.show;
import static com.quadavo.candymove.GameRunner.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quadavo.candymove.GameRunner;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.GameState;
import com.quadavo.candymove.game.WorldController;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.level.LevelLoader;
import com.quadavo.candymove.game.objects.Direction;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.Profile;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameEndTest {

	/**
	 * The tests read this controller again after clicking replay and next, so those buttons must
	 * act on this same instance.
	 */
	private WorldController controller;

	@BeforeEach
	void newPlayer() {
		GameRunner.start();
		// Clearing the profile means no test sees stars or unlocks saved by an earlier one.
		onGame(() -> Gdx.app.getPreferences(Constants.PROFILE).clear());
	}

	private void play(int level) {
		controller = onGame(() -> new WorldController(new Level(level)));
		show(game -> new GameScreen(game, controller), GameScreen.class);
	}

	/**
	 * Swipes through the level's game mode, in Direction.getDebugMove letters, and waits for the
	 * end.
	 */
	private void swipe(String moves, GameState end) {
		onGame(() -> {
			// Each letter is compared with every Direction's debug move string, and a letter
			// matching none shifts nothing. All shifts happen in one onGame call, before the wait
			// starts.
			for (char letter : moves.toCharArray()) {
				for (Direction direction : Direction.values()) {
					if (direction.getDebugMove().equals(String.valueOf(letter))) {
						controller.levelManager.getGameMode().shift(direction);
					}
				}
			}
		});
		waitFor(() -> controller.getGameState() == end);
	}

	private static boolean shown(String style) {
		return onGame(() -> GameRunner.find(GameRunner.stage().getRoot(),
				Assets.instance.ui.skin.get(style, Button.ButtonStyle.class)) != null);
	}

	private static boolean starsShown(int stars) {
		// The match is by identity against the skin drawable named stars plus the count, e.g.
		// stars3 for three stars.
		return onGame(() -> GameRunner.find(GameRunner.stage().getRoot(), actor -> actor instanceof Image
				&& ((Image) actor).getDrawable() == Assets.instance.ui.skin.getDrawable("stars" + stars)) != null);
	}

	@Test
	void aWinSavesTheStarsOpensTheNextLevelAndContinuesToIt() {
		play(1);
		swipe("UUF", GameState.SUCCESS);
		assertEquals(3, onGame(() -> Profile.instance.getScore(1)));
		assertTrue(onGame(() -> Profile.instance.isUnlocked(2)));
		assertTrue(starsShown(3));
		click("nextbutton");
		assertEquals(2, controller.level.levelNumber);
		assertEquals(GameState.PLAYING, onGame(controller::getGameState));
		// Level 2 starts with 18 moves, which shows that next began a fresh level 2.
		assertEquals(18, onGame(() -> controller.levelManager.getGameMode().getMoves()));
	}

	@Test
	void onlyABetterResultIsSavedAndWinningAgainKeepsTheNextLevelsStars() {
		// Two stars are stored for level 2 beforehand, so the last assertion can check that
		// winning level 1 again leaves them as they were.
		onGame(() -> Profile.instance.updateScore(2, 2));
		play(1);
		swipe("UUF", GameState.SUCCESS);
		click("replay");
		// This longer win earns only one star. Level 1 still reads three afterwards, because only
		// a better result is saved.
		swipe("UDUUF", GameState.SUCCESS);
		assertTrue(starsShown(1));
		assertEquals(3, onGame(() -> Profile.instance.getScore(1)));
		assertEquals(2, onGame(() -> Profile.instance.getScore(2)));
	}

	@Test
	void aLossOffersReplayButNoContinue() {
		play(1);
		swipe("UDUDUD", GameState.FAILURE);
		assertFalse(shown("nextbutton"));
		assertFalse(onGame(() -> Profile.instance.isUnlocked(2)));
		click("replay");
		assertEquals(GameState.PLAYING, onGame(controller::getGameState));
		assertEquals(6, onGame(() -> controller.levelManager.getGameMode().getMoves()));
	}

	@Test
	void continueAfterTheLastLevelReturnsToTheLevelSelect() {
		// Counts up while the next level's file exists. If levels 1 to 100 exist, the check for
		// 101 fails and 100 is returned.
		int last = onGame(() -> {
			int number = 1;
			while (LevelLoader.levelExists(new Level(number + 1))) {
				number++;
			}
			return number;
		});
		play(last);
		// The level's manifest supplies its own debug moves, which are expected to win here.
		swipe(onGame(() -> controller.levelManager.getGameMode().manifest.debugmoves), GameState.SUCCESS);
		click("nextbutton");
		screen(LevelSelectScreen.class);
	}

	@Test
	void theEndSharesTheLevelAndItsStarsAndShowsAnAd() {
		List<String> opened = GameRunner.recordOpenedURIs();
		List<String> logged = GameRunner.recordLog();
		play(1);
		swipe("UUF", GameState.SUCCESS);
		click("facebookbutton");
		click("twitterbutton");
		click("sharebutton");
		// Only the two social buttons open URIs; the share button writes the share text to the log
		// instead.
		assertEquals(2, opened.size());
		assertTrue(opened.get(0).startsWith("https://www.facebook.com/sharer/sharer.php?"), opened.get(0));
		assertTrue(opened.get(1).startsWith("https://twitter.com/intent/tweet?"), opened.get(1));
		for (String address : opened) {
			// Both links carry encoded text with spaces as plus signs, naming level 1 and its
			// three stars.
			assertTrue(address.contains("level+1+") && address.contains("3+stars"), address);
		}
		assertTrue(logged.get(0).contains(Constants.SHARE_TEXT), logged.toString());
		// No ad line is logged at the moment of the clicks, and the wait then requires one to
		// appear later.
		assertNull(logged.stream().filter(line -> line.startsWith("AdsManager")).findFirst().orElse(null));
		waitFor(() -> logged.stream().anyMatch(line -> line.startsWith("AdsManager")));
	}
}
