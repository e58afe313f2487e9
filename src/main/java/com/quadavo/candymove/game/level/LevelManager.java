/*
 * Runs one level. start builds a CandyMove mode, loads the level into it and prepares the UI.
 * After that, update, render, renderUI and the touch handlers forward to the mode and the UI
 * manager. Touch input becomes moves: touchDown records the start point and marks the pointer
 * down, and touchDragged turns the first drag past a small distance into one shift. start must
 * come before the other calls, since the mode and stud are created there.
 */
package com.quadavo.candymove.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.candymove.game.mode.CandyMove;
import com.quadavo.candymove.game.mode.GameMode;
import com.quadavo.candymove.game.objects.Direction;
import com.quadavo.candymove.game.objects.GameObject;
import com.quadavo.candymove.game.objects.Stud;
import com.quadavo.candymove.ui.UIManager;
import com.quadavo.candymove.util.MathEx;

public class LevelManager implements Disposable {

    protected GameMode mode;
    protected Vector2 prevPosition;

    UIManager uiManager;
    Stud stud;
    protected boolean isDown;

    public LevelManager() {
        init();
    }

    protected void init() {
        uiManager = new UIManager();
        prevPosition = new Vector2();
        isDown = false;
    }

    public void start(Level level) {

        stud = new Stud();
        stud.setPosition(1.5f, 2.5f);
        mode = new CandyMove() {

            @Override
            protected void onloaded() {
                super.onloaded();

            }

            @Override
            protected void onShowInstruction(Direction direction) {

            }

        };
        mode.load(level);
        uiManager.start();
        uiManager.scoreDisplay.setLevelNumber(level.levelNumber);
        // The instruction indicator stays visible only on level 1.
        if (level.levelNumber > 1) {
            uiManager.instructionIndicator.hide();
        }
    }

    public void update(float deltaTime) {

        uiManager.update(deltaTime);
        mode.update(deltaTime);
        // The score display gets moves clamped at zero by getMoves.
        uiManager.scoreDisplay.setMove(mode.getMoves());

    }

    public void render(SpriteBatch batch) {
        mode.render(batch);
        uiManager.render(batch);

    }

    public GameObject getTarget() {

        return stud;
    }

    public void touchDown(Vector2 point) {
        if (mode.isLoaded()) {
            mode.touchDown(point);
            // The first touch readies the mode and hides the hint; later touches skip this.
            if (!mode.isReady()) {
                mode.ready();
                uiManager.instructionIndicator.hide();
            }
            prevPosition = point;
            isDown = true;
        }

    }

    public GameMode getGameMode() {
        return mode;
    }

    @Override
    public void dispose() {
        uiManager.dispose();
        mode.dispose();

    }

    public void renderUI(SpriteBatch batch) {

        uiManager.renderUI(batch);

    }

    public void touchDragged(Vector2 point) {
        // isDown is cleared after one shift, so each press gives at most one move: a long swipe
        // counts once until the next touchDown.
        if (MathEx.getDistance(prevPosition, point) > 0.1f && isDown) {
            mode.shift(Direction.getDirection(prevPosition, point));
            prevPosition = point;
            isDown = false;
        }

    }

    public void touchUp(Vector2 point) {
        isDown = false;

    }
}
