/*
 * Base for stages whose subclasses lay out their actors in build() and supply a background
 * texture, or null.
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class AbstractStage extends Stage {

    public abstract void build();

    public abstract Texture getBackground();
}
