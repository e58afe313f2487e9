/*
 * Shared settings used across the game: atlas and skin paths, the names of the two preference
 * files, viewport sizes, a sharing flag, and the text used for store and share links.
 */
package com.quadavo.candymove.util;

public class Constants {

    public static final String TEXTURE_ATLAS_OBJECTS = "images/assets.pack";
    public static final String TEXTURE_ATLAS_UI = "images/assets-ui.pack";
    public static final String SKIN_UI = "images/assets-ui.json";

    public static final String PREFERENCES = "pref.prefs";
    public static final String PROFILE = "candymove.prefs";

    /**
     * These are not final and can be reassigned at runtime. The world view is 5 by 5 units, while
     * the GUI uses 800 by 480.
     */
    public static float VIEWPORT_WIDTH = 5.0f;
    public static float VIEWPORT_HEIGHT = 5.0f;
    public static float VIEWPORT_GUI_WIDTH = 800.0f;
    public static float VIEWPORT_GUI_HEIGHT = 480.0f;

    public static boolean USER_SHARED = false;

    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.quadavo.candymove";
    public static final String MORE_GAMES_URL = "https://play.google.com/store/search?q=pub:Quadavo";
    /**
     * Built once when the class loads by appending STORE_URL to the message.
     */
    public static final String SHARE_TEXT = "Slide every candy onto its wrapper in CandyMove: " + STORE_URL;

}
