/*
 * Starts the game on a loading screen, then moves between StageScreens. The first setScreen call
 * installs its screen at once. Each later call only prepares the next screen; render() then draws
 * both screens into two off-screen frame buffers and lets the fade blend them until it is
 * complete, when the old screen is hidden and input goes to the new one. While the loading stage
 * is up, render() also polls the asset loader, and that stage's close() starts the music and
 * requests the menu.
 */
package com.quadavo.candymove;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.screens.MenuScreen;
import com.quadavo.candymove.screens.StageScreen;
import com.quadavo.candymove.screens.stage.LoadingStage;
import com.quadavo.candymove.screens.transitions.ScreenTransition;
import com.quadavo.candymove.screens.transitions.ScreenTransitionFade;
import com.quadavo.candymove.util.AudioManager;
import com.quadavo.candymove.util.Constants;
import com.quadavo.candymove.util.GamePreferences;
import com.quadavo.candymove.util.Profile;

/**
 * The game: shows the loading image while the assets load, then the main menu. Every later screen
 * change fades through a ScreenTransition, with no input until the next screen is fully shown.
 */
public class CandyMoveGame extends Game {

	private LoadingStage loadingStage;
	/**
	 * Half a second; render() advances it by at most 1/60 s per frame, so the fade takes at least
	 * 30 frames.
	 */
	private final ScreenTransition transition = new ScreenTransitionFade(0.5f);
	/**
	 * Non-null exactly while a fade is running.
	 */
	private StageScreen nextScreen;
	private float transitionTime;
	private FrameBuffer currFbo, nextFbo;
	private SpriteBatch batch;

	@Override
	public void create() {
		// The GUI works in screen pixels.
		Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
		Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();
		GamePreferences.instance.load();
		Profile.instance.load();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Assets.instance.init(new AssetManager());
		batch = new SpriteBatch();
		loadingStage = new LoadingStage() {
			@Override
			public void close() {
				AudioManager.instance.onSettingsUpdated();
				setScreen(new MenuScreen(CandyMoveGame.this));
			}
		};
		setScreen(new StageScreen(loadingStage));
	}

	@Override
	public void setScreen(Screen screen) {
		// The screen field is null only before the first call, so only the loading screen skips
		// the fade; Game.setScreen shows and resizes it.
		if (this.screen == null) {
			super.setScreen(screen);
			Gdx.input.setInputProcessor(((StageScreen) screen).getInputProcessor());
			return;
		}
		// Input stays off until the fade ends, so no tap can request another screen halfway
		// through.
		Gdx.input.setInputProcessor(null);
		nextScreen = (StageScreen) screen;
		nextScreen.show();
		nextScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		transitionTime = 0;
	}

	@Override
	public void render() {
		// The loader is polled only while loading. The field is cleared before close() so close()
		// runs once, and its setScreen then starts the first fade.
		if (loadingStage != null && Assets.instance.update()) {
			LoadingStage loaded = loadingStage;
			loadingStage = null;
			loaded.close();
		}
		if (nextScreen == null) {
			super.render();
			return;
		}
		if (currFbo == null) {
			// Made on the first fade at the window size and reused for every later one.
			currFbo = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
			nextFbo = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		}
		// Capped so a slow frame cannot skip the fade: a 0.1 s frame advances it by only 1/60 s.
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 1.0f / 60.0f);
		transitionTime = Math.min(transitionTime + delta, transition.getDuration());
		currFbo.begin();
		screen.render(delta);
		currFbo.end();
		nextFbo.begin();
		nextScreen.render(delta);
		nextFbo.end();
		// Progress from 0 to 1; for example, 0.25 s into the 0.5 s fade gives 0.5.
		transition.render(batch, currFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(),
				transitionTime / transition.getDuration());
		if (transitionTime >= transition.getDuration()) {
			// StageScreen.hide disposes the old stage, so the old screen object is not shown
			// again.
			screen.hide();
			screen = nextScreen;
			nextScreen = null;
			Gdx.input.setInputProcessor(((StageScreen) screen).getInputProcessor());
		}
	}

	@Override
	public void dispose() {
		// Game.dispose hides the current screen first; the assets go last, after everything that
		// draws with them.
		super.dispose();
		batch.dispose();
		if (currFbo != null) {
			currFbo.dispose();
			nextFbo.dispose();
		}
		Assets.instance.dispose();
	}
}
