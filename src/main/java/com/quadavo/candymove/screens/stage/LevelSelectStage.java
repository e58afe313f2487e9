/*
 * Level picker that shows 25 levels per page as a 5×5 grid of LevelButtons, with back, left and
 * right buttons below. The arrows move the page within 1 to 4. paginate() then swaps only the grid
 * inside the stack that build() created, so build() must run before any arrow is used. Level 1 is
 * always open, and other levels ask Profile whether they are unlocked. Tapping an open level calls
 * onLevelSelected(), while the back button and the back or delete key call back().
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
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.screens.ui.LevelButton;
import com.quadavo.candymove.util.AudioManager;
import com.quadavo.candymove.util.Profile;

public  abstract class LevelSelectStage extends AbstractStage {

    private Button backButton;
    private Button leftButton;
    private Button rightButton;

    Table levelLayer;
    Stack stack;
    Level level;

    /**
     * Current page, from 1 to 4; set to 1 in init() and kept across rebuilds.
     */
    protected int page;

    public LevelSelectStage(Level level) {
        init();
        this.level = level;
    }

    public void init() {
        backButton = new Button(Assets.instance.ui.skin, "prevbutton");
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                back();

            }
        });

        leftButton = new Button(Assets.instance.ui.skin, "leftbutton");
        leftButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {


                page--;
                // With this clamp, a tap on page 1 still plays the click and rebuilds page 1.
                if (page < 1) page = 1;

                paginate();

            }
        });

        rightButton = new Button(Assets.instance.ui.skin, "rightbutton");
        rightButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {

                page++;
                // Four pages of 25 cap the grid at level 100.
                if (page > 4) page = 4;
                paginate();
            }
        });
        page = 1;

    }

    private void paginate() {

        AudioManager.instance.play(Assets.instance.sounds.click);
        // The old grid is removed before the new one is added, so the stack never holds two grids.
        // The new grid is added last, so it ends above the button row.
        stack.removeActor(levelLayer);
        levelLayer = buildLevelLayer(page);
        stack.add(levelLayer);


    }


    @Override
    public void build() {


        // build() lays out the page the arrows are on, so a rebuild keeps it.
        levelLayer = buildLevelLayer(page);
        this.clear();

        stack = new Stack();
        this.addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(levelLayer);

        stack.add(buildScrollLayer());

    }

    private Table buildLevelLayer(int pageNumber) {
        Table table = new Table();
        table.top().left();

        // Example: page 2 gives an offset of 25, so row 0 spans levels 26 to 30 and row 4 spans 46
        // to 50.
        int offset = (pageNumber - 1) * 25;

        for (int i = 0; i < 5; i++) {
            int start = i * 5 + offset + 1;
            int end = i * 5 + offset + 5;

            buildRow(table, start, end);
            table.row();

        }

        return table;
    }


    private Table buildScrollLayer() {
        Table layer = new Table();
        layer.center();
        layer.row().padTop(520);

        layer.add(backButton).padRight(60.0f);
        layer.add(leftButton).padRight(60.0f);
        layer.add(rightButton).padRight(60.0f);

        return layer;
    }

    private void buildRow(Table table, int start, int end) {


        for (int i = start; i <= end; i++) {
            // Level 1 skips the Profile lookup and is always unlocked.
            boolean unlock = i == 1;
            if (!unlock) {
                unlock = Profile.instance.isUnlocked(i);
            }

            final LevelButton levelButton = new LevelButton(Assets.instance.ui.skin, i, unlock);
            levelButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent changeEvent, Actor actor) {
                    // Locked buttons still get the event but do nothing, not even a click sound.
                    if (levelButton.unlock) {
                        AudioManager.instance.play(Assets.instance.sounds.click);
                        onLevelSelected(levelButton.level);

                    }
                }
            });
            // expandX spreads the five buttons evenly across the row.
            table.add(levelButton).padTop(30f).expandX();
        }
    }

    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            back();
        }

        return super.keyDown(keycode);
    }

    @Override
    public Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.mainbackground;
    }

    public abstract void onLevelSelected(int level);

    public abstract void back();


}
