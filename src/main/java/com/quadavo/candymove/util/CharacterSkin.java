/*
 * Fixed character tints, each pairing a display name with a fully opaque colour that is built once
 * when the constant is created.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {
    WHITE("White", 1.0f, 1.0f, 1.0f),
    GRAY("Gray", 0.7f, 0.7f, 0.7f),
    BROWN("Brown", 0.7f, 0.5f, 0.3f);

    private Color color;
    private String name;

    CharacterSkin(String name, float r, float g, float b) {
        color = new Color();
        this.name = name;
        this.color.set(r, g, b, 1.0f);
    }

    public String toString() {
        return name;
    }

    /**
     * Returns the shared Color object itself, so any change a caller makes shows in every later
     * use of this skin.
     */
    public Color getColor() {
        return color;
    }

}
