/*
 * Pause overlay for a running game: a background image and a row of resume, replay and menu
 * buttons, shown only while getGameState() reports PAUSED. build() creates the buttons, wires them
 * to the subclass callbacks and stacks the two layers. update() then sets their visibility each
 * frame. The back and delete keys call onPause(), leaving it to the subclass to change the state
 * that update() reads.
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.GameState;
import com.quadavo.candymove.util.AudioManager;

public abstract class GameStage  extends AbstractStage {

    private Button resumeButton;
    private Button menubutton;
    private Button replaybutton;
    Image pausebackground;

    public GameStage() {

    }

    /**
     * Must follow build(), which assigns all four actors. Visibility is recomputed on every call,
     * so the overlay tracks the state without being told when it changes.
     */
    public void update(float deltaTime) {

        if (getGameState() == GameState.PAUSED) {
            this.resumeButton.setVisible(true);
           this.menubutton.setVisible(true);
            this.replaybutton.setVisible(true);
            this.pausebackground.setVisible(true);

        } else {
            this.resumeButton.setVisible(false);
           this. menubutton.setVisible(false);
         this.replaybutton.setVisible(false);
            this.pausebackground.setVisible(false);
        }


    }


    @Override
    public void build() {

        // The buttons are recreated on each build(), so listeners from an earlier build stay on
        // the discarded buttons rather than piling up.
        this.resumeButton = new Button(Assets.instance.ui.skin, "resumebutton");
        this.resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onPlay();
            }
        });

        this.menubutton = new Button(Assets.instance.ui.skin, "menubutton");
        this.menubutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onQuit();
            }
        });

        this.replaybutton = new Button(Assets.instance.ui.skin, "instantreplay");
        this.replaybutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
               AudioManager.instance.play(Assets.instance.sounds.click);
                onReplay();
            }
        });

        Table layerQuit = buildQuitControl();
        Table layerPausebackground = buildPauseBackgroundLayer();
        // Both layers are built before the stage is cleared; clearing then drops any previous
        // overlay.
        this.clear();
        Stack stack = new Stack();
        this.addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The background goes in first so the button row is drawn over it.
        stack.add(layerPausebackground);
        stack.add(layerQuit);

    }

    private Table buildPauseBackgroundLayer() {
        Table layer = new Table();
        // The image comes from Assets rather than being created here, so the same instance is
        // reused on every build.
        this.pausebackground = Assets.instance.ui.pausebackground;
        layer.center();
        layer.add(this.pausebackground);
        return layer;
    }

    private Table buildQuitControl() {
        Table layer = new Table();
        layer.center();
        layer.row();
        // Padding on the table itself, not on a cell, moves the whole row down from the centre.
        layer.padTop(40f);
        layer.add(this.resumeButton);
        layer.add(this.replaybutton).padRight(25.0f).padLeft(25.0f);
        layer.add(this.menubutton);


        return layer;
    }


    protected abstract void onPlay();

    protected abstract void onQuit();
    public abstract void onReplay();
    protected abstract void onPause();
    protected abstract GameState getGameState();

    @Override
    public boolean keyDown(int keycode) {
        // Back and Delete click and pause the game.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            onPause();
        }
        // The key is still passed to the stage so that focused actors receive it.
        return super.keyDown(keycode);
    }


    @Override
    public Texture getBackground() {
        return null;
    }
}
