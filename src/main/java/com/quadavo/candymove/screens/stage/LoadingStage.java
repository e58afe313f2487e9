/*
 * Shows a single loading image centred on screen. The image's texture is created in the
 * constructor and freed in dispose(), so the stage owns it.
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public abstract class LoadingStage  extends AbstractStage {

    public Image loadingimage;


    public LoadingStage() {
        init();
    }

    public void init() {

        // The texture is loaded straight from the internal file rather than through Assets, and
        // disposed with this stage.
        this.loadingimage = new Image(new Texture(Gdx.files.internal("data/loadingimage.png")));


    }

    @Override
    public void build() {
        this.clear();
        Stack stack = new Stack();
        this.addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(buildLoadingImageLayer());

    }

    private Table buildLoadingImageLayer() {
        Table layer = new Table();
        layer.center();
        layer.add(loadingimage);
        return layer;
    }

    @Override
    public void dispose() {
        // super.dispose() does not free the texture behind the Image. It is released here by
        // unwrapping the TextureRegionDrawable that the Image(Texture) constructor builds, and the
        // cast relies on loadingimage keeping that drawable.
        super.dispose();
        ((TextureRegionDrawable) loadingimage.getDrawable()).getRegion().getTexture().dispose();
    }

    @Override
    public Texture getBackground() {
        return null;
    }

    public abstract void close();
}
