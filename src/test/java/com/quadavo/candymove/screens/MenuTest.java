/*
 * Exercises each menu button, with a fresh menu shown before every test. It covers navigation to
 * level select and instructions, and music and sound switches that write GamePreferences and take
 * effect at once. It also covers buttons that hand off to store links and platform services.
 * Outward calls are checked by recording the URIs opened and the lines logged.
 */
package com.quadavo.candymove.screens;

import static com.quadavo.candymove.GameRunner.click;
import static com.quadavo.candymove.GameRunner.onGame;
import static com.quadavo.candymove.GameRunner.screen;
import static com.quadavo.candymove.GameRunner.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.quadavo.candymove.GameRunner;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.util.AudioManager;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.GamePreferences;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

	@BeforeEach
	void openMenu() {
		show(MenuScreen::new, MenuScreen.class);
	}

	@Test
	void playOpensTheLevelSelect() {
		click("play");
		screen(LevelSelectScreen.class);
	}

	@Test
	void helpOpensTheInstructionsAndBothBackWaysReturn() {
		click("help");
		screen(InstructionScreen.class);
		click("prevbutton");
		screen(MenuScreen.class);
		click("help");
		screen(InstructionScreen.class);
		GameRunner.key(Input.Keys.DEL);
		screen(MenuScreen.class);
	}

	@Test
	void musicButtonStoresTheSwitchStopsAndStartsTheMusic() {
		// The button's style names the current state: clicking menumusicon turns music off, and
		// the button then carries menumusicoff, which turns it back on.
		click("menumusicon");
		assertFalse(onGame(GamePreferences.instance::isMusicOn));
		assertFalse(onGame(Assets.instance.music::isPlaying));
		click("menumusicoff");
		assertTrue(onGame(GamePreferences.instance::isMusicOn));
		assertTrue(onGame(Assets.instance.music::isPlaying));
	}

	@Test
	void soundButtonStoresTheSwitchAndSilencesPlay() {
		AtomicInteger played = new AtomicInteger();
		// A dynamic proxy implements Sound without audio. Its play counts each call and returns
		// the count as the sound id, and every other method returns null.
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				(proxy, method, args) -> method.getName().equals("play") ? (long) played.incrementAndGet() : null);
		click("menusoundon");
		assertFalse(onGame(GamePreferences.instance::isSoundOn));
		onGame(() -> AudioManager.instance.play(sound));
		// With sound off, AudioManager must not reach the proxy's play, so the count stays at
		// zero. After switching back on, exactly one play gets through.
		assertEquals(0, played.get());
		click("menusoundoff");
		onGame(() -> AudioManager.instance.play(sound));
		assertEquals(1, played.get());
	}

	@Test
	void rateAndMoreOpenTheStorePages() {
		List<String> opened = GameRunner.recordOpenedURIs();
		click("rate");
		click("more");
		// Order matters: rate opens the store URL first, then more opens the more-games URL.
		assertEquals(List.of(Constants.STORE_URL, Constants.MORE_GAMES_URL), opened);
	}

	@Test
	void shareAchievementsAndLeaderboardGoToThePlatformServices() {
		List<String> logged = GameRunner.recordLog();
		click("sharebutton");
		click("badge");
		click("crown");
		// The three clicks must log in click order, so indexes 0, 1 and 2 match share,
		// achievements and leaderboard.
		assertTrue(logged.get(0).contains(Constants.SHARE_TEXT), logged.toString());
		assertTrue(logged.get(1).contains("achievements"), logged.toString());
		assertTrue(logged.get(2).contains("leaderboard"), logged.toString());
	}
}
