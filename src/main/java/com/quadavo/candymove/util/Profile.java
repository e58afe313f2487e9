/*
 * Singleton over the profile preferences file that keeps one integer per level under a "level_"
 * key. A stored value of zero or more marks the level as unlocked, so recording any non-negative
 * score also unlocks it. updateScore and unlock flush at once.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {

    public static final String TAG = Profile.class.getName();
    public static final Profile instance = new Profile();
    private Preferences prefs;

    // singleton: prevent instantiation from other classes
    private Profile() {
        prefs = Gdx.app.getPreferences(Constants.PROFILE);
    }

    public void load() {

    }

    public void save() {
        prefs.flush();
    }

    public void updateScore(int key, int score) {
        prefs.putInteger("level_" + key, score);
        save();
    }

    public int getScore(int key) {
        // A missing key reads as 0. isUnlocked uses a default of -1 instead, to tell a level with
        // no entry from one with a score of zero.
        return prefs.getInteger("level_" + key, 0);
    }

    public boolean isUnlocked(int i) {

        String key = "level_" + i;
        return prefs.getInteger(key.toLowerCase(), -1) >= 0;
    }

    public void unlock(int i) {
        String key = "level_" + i;

        // A level that is already unlocked keeps its score.
        if (!isUnlocked(i)) {
            // Storing 0 is enough to unlock the level, since isUnlocked checks for a value of 0 or
            // more.
            prefs.putInteger(key, 0);
            save();
        }
    }
}
