package com.quadavo.candymove.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.quadavo.candymove.game.Assets;

/**
 * Plays sounds and the background music as the stored preferences allow.
 */
public class AudioManager {

	public static final AudioManager instance = new AudioManager();

	// singleton: prevent instantiation from other classes
	private AudioManager() {
	}

	public void play(Sound sound) {
		if (GamePreferences.instance.isSoundOn()) {
			sound.play(GamePreferences.instance.volSound);
		}
	}

	/**
	 * Starts the music, looping, when it is on and stops it when it is off.
	 */
	public void onSettingsUpdated() {
		Music music = Assets.instance.music;
		if (GamePreferences.instance.isMusicOn()) {
			music.setLooping(true);
			music.setVolume(GamePreferences.instance.volMusic);
			if (!music.isPlaying()) {
				music.play();
			}
		} else {
			music.stop();
		}
	}
}
