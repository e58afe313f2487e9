/*
 * Shows the end-of-level screen: a result message with its sound, a replay button, a continue
 * button and star image on success only, and three share buttons. The buttons are made once in the
 * constructor and reused. build() clears the stage and stacks fresh layers around them, asking
 * subclasses for the game state and mode. update() counts time from build() and triggers
 * onShowAd() once. Until then, while an ad is loaded, button clicks are ignored. Subclasses supply
 * the state, the mode and each button action.
 */
package com.quadavo.candymove.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.candymove.AdsManager;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.GameState;
import com.quadavo.candymove.game.mode.GameMode;
import com.quadavo.candymove.util.AudioManager;

public abstract class GameEndStage extends AbstractStage {

    Button newScore;
    public Button replayButton;
    public Image stars;
    public boolean enableButtons = true;
    public Button continueButton;
    public Button shareButton;
    public Button facebookButton;
    public Button twitterButton;
    private Label infoLabel;
    private Label scorelabel;
    private Label bestlabel;
    /**
     * Seconds update() has added up since the last build(); it stops growing once adShown is set.
     */
    float timer;
    /**
     * Set once onShowAd() has fired for the current build(); with the ad-loaded check it gates
     * every button.
     */
    boolean adShown;

    public GameEndStage() {
        init();
    }


    /**
     * Runs from the constructor, so the buttons exist before any build(). build() only places them
     * and adds no listeners, so each button keeps the single listener added here.
     */
    private void init() {
        replayButton = new Button(Assets.instance.ui.skin, "replay");
        replayButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Clicks pass when the ad has fired or no ad is loaded. Example: with an ad
                // loaded, a tap 1 s after build() is dropped, but a tap after update() has passed
                // 3.1 s and called onShowAd() goes through. The other four buttons use the same
                // test.
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onReplay();
                }
            }
        });

        continueButton = new Button(Assets.instance.ui.skin, "nextbutton");
        continueButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onContinue();
                }

            }
        });

        facebookButton = new Button(Assets.instance.ui.skin, "facebookbutton");
        facebookButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onFacebookShare();
                }

            }
        });

        twitterButton = new Button(Assets.instance.ui.skin, "twitterbutton");
        twitterButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onTwitterShare();
                }

            }
        });

        shareButton = new Button(Assets.instance.ui.skin, "sharebutton");
        shareButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onShareDialog();
                }

            }
        });


    }

    @Override
    public void build() {

        GameMode gameMode = onGetGameMode();

        String infotext = "";
        // getGameState() is read again below for the button layer and the stars layer, so it must
        // return the same value throughout one build().
        if (getGameState() == GameState.SUCCESS) {
            infotext = "Level Completed...";
            AudioManager.instance.play(Assets.instance.sounds.success);

            // The skin drawable name comes from the mode's star count, so a count of 2 gives
            // "stars2". The image is made only on success and placed by buildStarsImageLayer().
            stars = new Image(Assets.instance.ui.skin, "stars" + gameMode.getStars());


        } else {
            infotext = "Game Over, Try Again...";
            AudioManager.instance.play(Assets.instance.sounds.failure);


        }
        infoLabel = new Label(infotext, Assets.instance.ui.skin);
        infoLabel.setColor(new Color(1, 1, 1, 1));
        // Clearing first drops the layers of any earlier build() before the new stack is added.
        this.clear();
        Stack stack = new Stack();
        this.addActor(stack);
        // Each layer fills the screen and centres its content. Layers added later are drawn over
        // earlier ones, so the stars go on top.
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(buildLabelLayer());
        stack.add(buildButtonLayer(getGameState()));
        stack.add(buildShareLayer());
        if (getGameState() == GameState.SUCCESS) {
            stack.add(buildStarsImageLayer());
        }

        // Resetting here restarts the 3.1 s wait in update() and re-arms the button gate for this
        // showing.
        timer = 0;
        adShown = false;

    }

    private Table buildStarsImageLayer() {
        Table layer = new Table();

        layer.center();

        // The bottom padding shifts the stars up from the centre, away from the labels and
        // buttons.
        layer.add(stars).padBottom(400.0f);
        return layer;
    }


    private Table buildButtonLayer(GameState gameState) {
        Table layer = new Table();

        layer.center();
        // The top padding pushes this row below the centred labels.
        layer.row().padTop(250);
        layer.add(replayButton).padRight(20.0f);
        if (gameState == GameState.SUCCESS) {
            layer.add(continueButton).padRight(20.0f);
        }

        return layer;
    }



    private Table buildLabelLayer() {
        Table table = new Table();
        table.row();
        table.center();
        table.add(infoLabel);
        table.row();
        table.add(scorelabel);
        table.row();
        table.add(bestlabel);

        return table;
    }
    private Table buildShareLayer() {
        Table layer = new Table();

        layer.center();

        // A larger top padding than the replay row's places the share row lower on screen.
        layer.row().padTop(600);
        layer.add(facebookButton).padRight(60.0f);
        layer.add(twitterButton).padRight(60.0f);
        layer.add(shareButton).padRight(60.0f);
        return layer;
    }

    /**
     * Call this each frame. onShowAd() fires exactly once, on the first frame where at least 3.1 s
     * have built up since build(). After that, adShown stays true until the next build().
     */
    public void update(float deltaTime) {


        if (!adShown) {
            timer += deltaTime;
            if (timer >= 3.1f) {
                adShown = true;
                onShowAd();

            }

        }
    }

    @Override
    public Texture getBackground() {
        return null;
    }

    public abstract GameState getGameState();

    public abstract GameMode onGetGameMode();

    public abstract void onShowAd();

    public abstract void onContinue();

    public abstract void onReplay();

    public abstract void onShareDialog();

    public abstract void onTwitterShare();

    public abstract void onFacebookShare();


}
