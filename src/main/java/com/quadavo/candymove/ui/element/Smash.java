/*
 * Runs a short burst effect centred on a target object: init starts it at 0.4 scale and full
 * opacity, and each update grows it and fades it before the base update runs. It reports itself
 * destroyed once its flag is set or lifeExpired() is true, with a timeToLive of 1.0 set in the
 * constructor.
 */
package com.quadavo.candymove.ui.element;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.candymove.game.objects.GameObject;
import com.quadavo.candymove.ui.UIElement;

public class Smash extends UIElement {

    public Smash() {
        destroyed = false;
        deltaMultiplier = 0.2f;
        timeToLive = 1.0f;
        lifeTime = 0.0f;
    }

    @Override
    public void init() {
        super.init();
        scale.set(0.4f, 0.4f);
        opacity = 1f;
    }

    @Override
    public void update(float delta) {
        float growthRate = 0.25f;
        float fadeRate = 1.2f;
        // Growth is linear. Over one unit of delta the scale goes from 0.4 to 0.65, while opacity
        // falls by 1.2 and so goes below zero after about 0.83 units.
        scale.x += delta * growthRate;
        scale.y += delta * growthRate;
        opacity -= delta * fadeRate;
        super.update(delta);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed || lifeExpired();
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void setTarget(GameObject target) {
        this.target = target;
        if (target != null) {
            // Centres the effect on the target's box. For example, a target at (2, 3) with size
            // (1, 1) puts the effect at (2.5, 3.5). A null target is stored and leaves the
            // position unchanged.
            position.set(target.position.x + target.dimension.x / 2.0f,
                         target.position.y + target.dimension.y / 2.0f);
        }
    }
}
