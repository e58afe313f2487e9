/*
 * Plays level 1 through real input on a GameScreen, driven by drags, the back key and button
 * clicks. Move counts start at six and are read from the level's game mode, so they show whether a
 * swipe was taken. Pause, resume, replay and the menu button are checked the same way. The last
 * test renders one frame into an offscreen buffer and detects the frames-per-second counter from
 * pixel colours.
 */
package com.quadavo.candymove.screens;

import static com.quadavo.candymove.GameRunner.click;
import static com.quadavo.candymove.GameRunner.drag;
import static com.quadavo.candymove.GameRunner.onGame;
import static com.quadavo.candymove.GameRunner.screen;
import static com.quadavo.candymove.GameRunner.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quadavo.candymove.GameRunner;
import com.quadavo.candymove.game.GameState;
import com.quadavo.candymove.game.WorldController;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.GamePreferences;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayTest {

	private WorldController controller;
	private GameScreen gameScreen;

	@BeforeEach
	void playLevelOne() {
		GameRunner.start();
		controller = onGame(() -> new WorldController(new Level(1)));
		gameScreen = show(game -> new GameScreen(game, controller), GameScreen.class);
	}

	private int moves() {
		return onGame(() -> controller.levelManager.getGameMode().getMoves());
	}

	/**
	 * The level's only item sits in the bottom-left cell of a four-column board.
	 */
	private void swipeUp() {
		// Drags 60 pixels up from (60, 740) to (60, 680), starting on that item's cell.
		drag(60, 740, 60, 680);
	}

	@Test
	void aSwipeOnTheBoardMovesTheItemAndUsesOneMove() {
		assertFalse(onGame(() -> controller.levelManager.getGameMode().isReady()));
		swipeUp();
		assertEquals(5, moves());
		assertTrue(onGame(() -> controller.levelManager.getGameMode().isReady()));
		// The item stays in the leftmost column after moving up, so this leftward drag spends no
		// move.
		drag(60, 650, 30, 650);
		assertEquals(5, moves(), "nothing can move left");
	}

	@Test
	void aPausedGameTakesNoSwipeAndResumeGoesOn() {
		GameRunner.key(Input.Keys.DEL);
		assertEquals(GameState.PAUSED, onGame(controller::getGameState));
		swipeUp();
		// Six moves remain, because a paused game ignores the swipe.
		assertEquals(6, moves());
		click("resumebutton");
		assertEquals(GameState.PLAYING, onGame(controller::getGameState));
		swipeUp();
		assertEquals(5, moves());
		// Calling the game's own pause also puts the controller into PAUSED, so the pause menu's
		// menu button is available.
		onGame(() -> GameRunner.start().pause());
		assertEquals(GameState.PAUSED, onGame(controller::getGameState));
		click("menubutton");
		screen(MenuScreen.class);
	}

	@Test
	void replayGivesBackAllTheMoves() {
		swipeUp();
		GameRunner.key(Input.Keys.DEL);
		// Replay from the pause menu restarts level 1, returning the one spent move so play
		// resumes at six.
		click("instantreplay");
		assertEquals(GameState.PLAYING, onGame(controller::getGameState));
		assertEquals(6, moves());
	}

	@Test
	void theFpsCounterShowsWhenTheStoredPreferenceAsksForIt() {
		assertFalse(fpsCounterDrawn());
		// GamePreferences sees the stored flag only after load is called.
		onGame(() -> {
			Gdx.app.getPreferences(Constants.PREFERENCES).putBoolean("showFpsCounter", true);
			GamePreferences.instance.load();
		});
		// The finally block writes false back even if the assertion fails, so later tests run
		// without the counter.
		try {
			assertTrue(fpsCounterDrawn());
		} finally {
			onGame(() -> {
				Gdx.app.getPreferences(Constants.PREFERENCES).putBoolean("showFpsCounter", false);
				GamePreferences.instance.load();
			});
		}
	}

	/**
	 * Looks for the counter's pure green, yellow or red text in the bottom-right corner.
	 */
	private boolean fpsCounterDrawn() {
		return onGame(() -> {
			// The frame is drawn into a FrameBuffer so it can be read back. The 120 by 60 region
			// at x equal to width minus 120 must be read before end unbinds the buffer.
			FrameBuffer frame = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight(), false);
			frame.begin();
			gameScreen.render(0);
			Pixmap corner = Pixmap.createFromFrameBuffer(Gdx.graphics.getWidth() - 120, 0, 120, 60);
			frame.end();
			frame.dispose();
			boolean drawn = false;
			for (int x = 0; x < corner.getWidth(); x++) {
				for (int y = 0; y < corner.getHeight(); y++) {
					int pixel = corner.getPixel(x, y);
					// getPixel returns RGBA8888: red is the top byte, green the next, blue the
					// third, and alpha is ignored.
					int r = pixel >>> 24, g = (pixel >>> 16) & 0xff, b = (pixel >>> 8) & 0xff;
					// Because | binds tighter than &&, this is b < 60 and (r > 200 or g > 200) and
					// (abs(r - g) > 150 or both above 200). That accepts strong red or green
					// alone, or both together for yellow. For example, 255, 40, 10 passes as red.
					drawn |= b < 60 && (r > 200 || g > 200) && Math.abs(r - g) > 150 | (r > 200 && g > 200);
				}
			}
			corner.dispose();
			return drawn;
		});
	}
}
