/*
 * Thin wrappers over Gdx.app.debug that turn int and float values into strings and use an empty
 * tag when none is given. Output shows only when the application's log level allows debug
 * messages.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.Gdx;

public class Log {

    public static void debug(String value) {
        Gdx.app.debug("", value);
    }

    public static void debug(String tag, int value) {
        Gdx.app.debug(tag, value + "");
    }

    public static void debug(int value) {
        Gdx.app.debug("", value + "");
    }

    public static void debug(String tag, String value) {
        Gdx.app.debug(tag, value);
    }

    public static void debug(String tag, float value) {
        Gdx.app.debug(tag, value + "");
    }

    public static void debug(float value) {
        Gdx.app.debug("", value + "");
    }
}
