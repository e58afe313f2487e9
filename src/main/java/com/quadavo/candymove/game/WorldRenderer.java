/*
 * Draws each frame with one SpriteBatch and two orthographic cameras kept in Global: a world
 * camera placed by the controller's camera helper, and a y-down GUI camera. A full-screen
 * background picked from the controller's game state is drawn first. Then, only while playing or
 * paused, the level and its UI are drawn over it. resize must be called with the window size so
 * both cameras' widths follow the window.
 */
package com.quadavo.candymove.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.GamePreferences;

public class WorldRenderer implements Disposable {

	private SpriteBatch batch;

	private WorldController worldController;

	public WorldRenderer(WorldController worldController) {
		this.worldController = worldController;
		init();
	}

	private void init() {
		batch = new SpriteBatch();
		initCamera();
	}

	private void initCamera() {
		Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH,
				Constants.VIEWPORT_HEIGHT);
		Global.worldCamera.position.set(0, 0, 0);
		Global.worldCamera.update();

		Global.GUIcamera = new OrthographicCamera(
				Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
		Global.GUIcamera.position.set(0, 0, 0);
		// setToOrtho(true) flips y to grow downward and sets the viewport to the window's pixel
		// size, replacing the constants above until resize runs.
		Global.GUIcamera.setToOrtho(true);
		Global.GUIcamera.update();
	}

	public void render(GameState gameState) {

		// The background is drawn in every state; the world and GUI passes after it paint over it,
		// so this order matters.
		renderBackGround(batch);
		if (gameState == GameState.PLAYING || gameState == GameState.PAUSED) {
			renderWorld(batch);
			renderGui(batch);
		}
	}

	private void renderBackGround(SpriteBatch batch) {
		Texture texture;
		texture = Assets.instance.assetBackgroundTexture.mainbackground;
		GameState gameState = worldController.getGameState();
		switch (gameState) {
		case SUCCESS:
			texture = Assets.instance.assetBackgroundTexture.successbackground;
			break;
		case FAILURE:
			texture = Assets.instance.assetBackgroundTexture.failurebackground;
			break;
		default:
			texture = Assets.instance.assetBackgroundTexture.gamebackground;
			break;
		}
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.end();
	}

	private void renderWorld(SpriteBatch batch) {

		// The helper is applied before the combined matrix is read, so the batch uses this frame's
		// camera.
		worldController.cameraHelper.applyTo(Global.worldCamera);
		batch.setProjectionMatrix(Global.worldCamera.combined);
		batch.begin();
		worldController.levelManager.render(batch);
		batch.end();
	}

	protected void renderGui(SpriteBatch batch) {
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		worldController.levelManager.renderUI(batch);
		if (GamePreferences.instance.showFpsCounter) {
			renderGuiFpsCounter(batch);
		}
		batch.end();
	}

	public void renderGuiFpsCounter(SpriteBatch batch) {
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();
		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;
		// RGBA colours: 45 or more frames is green, 30 to 44 yellow, below 30 red.
		if (fps >= 45) {

			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {

			fpsFont.setColor(1, 1, 0, 1);
		} else {

			fpsFont.setColor(1, 0, 0, 1);
		}
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		// The font is shared from Assets, so it is reset to white to avoid tinting the next text
		// drawn with it.
		fpsFont.setColor(1, 1, 1, 1);

	}

	public void resize(int width, int height) {
		// Only the width is recomputed, from the fixed viewport height over the window height
		// times the window width.
		Global.worldCamera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height)
				* width;
		Global.worldCamera.update();

		Global.GUIcamera.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		Global.GUIcamera.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT / height)
				* width;
		// Centring at half the viewport puts the GUI camera's (0,0) at a screen corner.
		Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2,
				Global.GUIcamera.viewportHeight / 2, 0);
		Global.GUIcamera.update();
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

}
