/*
 * Instruction screen over a background texture from Assets, with a back button in the bottom-left
 * corner. The button is made once in the constructor, and build() clears the stage and places it.
 * The button, the back key and the delete key all lead to the subclass's close().
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.util.AudioManager;

public  abstract class InstructionStage  extends AbstractStage {

    private Button backButton;

    public InstructionStage() {
        init();
    }

    public void init() {
        backButton = new Button(Assets.instance.ui.skin, "prevbutton");
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                close();

            }
        });

    }

    @Override
    public void build() {
        this.clear();
        Stack stack = new Stack();
        this.addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(buildNavbuttonLayer());

    }

    private Table buildNavbuttonLayer() {
        Table layer = new Table();

        // Aligns the single button to the bottom-left with a margin of 10 on both sides.
        layer.bottom().left().padBottom(10.0f).padLeft(10.0f);
        layer.row();
        layer.add(backButton);
        return layer;
    }

    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            close();
        }


        // Runs after every key press, not only back or delete, and turns off catching of the back
        // key on the app's input.
        Gdx.input.setCatchBackKey(false);
        return super.keyDown(keycode);
    }

    @Override
    public Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.instruction;
    }

    public abstract void close();
}
