/*
 * Singleton over a preferences file holding volumes, the fps-counter flag and the on/off state of
 * sound and music. load sets fixed volumes and reads only the fps flag. Each toggle writes the
 * negated value and flushes it at once, and the music toggle also tells the audio manager.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {

    public static final String TAG = GamePreferences.class.getName();
    /**
     * Created when the class loads, and that reads Gdx.app, so the class must not be used before
     * the application has started.
     */
    public static final GamePreferences instance = new GamePreferences();
    public float volSound;
    public float volMusic;
    public int charSkin;
    public boolean showFpsCounter;
    private Preferences prefs;

    // singleton: prevent instantiation from other classes
    private GamePreferences() {
        prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
    }

    public void load() {
        volSound = 1.0f;
        volMusic = 0.3f;
        showFpsCounter = prefs.getBoolean("showFpsCounter", false);
    }

    public void save() {
        prefs.flush();
    }


    public boolean isSoundOn() {
        // The default of true means sound and music start on while no value is stored.
        return prefs.getBoolean("sound", true);
    }

    public boolean isMusicOn() {
        return prefs.getBoolean("music", true);
    }

    public void toggleMusic() {
        // The value is put before save() so that the flush stores the new state, and before the
        // audio manager is notified.
        prefs.putBoolean("music", !isMusicOn());
        save();
        AudioManager.instance.onSettingsUpdated();
    }

    public void toggleSound() {
        prefs.putBoolean("sound", !isSoundOn());
        save();
    }
}
