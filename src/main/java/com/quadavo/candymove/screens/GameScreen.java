/*
 * Plays one level. Each frame it advances the WorldController, draws the world, then draws either
 * the game stage or, once the level is won or lost, a GameEndStage built on demand. Input runs
 * through a multiplexer with the stage ahead of the controller; the end stage is inserted at the
 * very front and removed again on replay or continue. The stages' callbacks either act on the
 * controller or ask the game for another screen.
 */
package com.quadavo.candymove.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.quadavo.candymove.AdsManager;
import com.quadavo.candymove.CandyMoveGame;
import com.quadavo.candymove.PlatformServices;
import com.quadavo.candymove.game.GameState;
import com.quadavo.candymove.game.WorldController;
import com.quadavo.candymove.game.WorldRenderer;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.mode.GameMode;
import com.quadavo.candymove.screens.stage.GameEndStage;
import com.quadavo.candymove.screens.stage.GameStage;
import com.quadavo.candymove.util.Constants;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Plays a level: the world, the pause menu over it, and the end stage once the level is over.
 * Input goes to the shown stage first, then to the world controller.
 */
public class GameScreen extends StageScreen {

	private final CandyMoveGame game;
	private final WorldController worldController;
	private final WorldRenderer worldRenderer;
	private final InputMultiplexer input;
	private GameEndStage gameEndStage;

	public GameScreen(CandyMoveGame game, Level level) {
		// The controller is made before super() runs and passed in as a parameter, because the
		// anonymous GameStage in the super() call cannot use this object's fields.
		this(game, new WorldController(level));
	}

	GameScreen(final CandyMoveGame game, final WorldController worldController) {
		super(new GameStage() {
			@Override
			protected void onPlay() {
				worldController.resume();
			}

			@Override
			protected void onQuit() {
				game.setScreen(new MenuScreen(game));
			}

			@Override
			public void onReplay() {
				worldController.start();
			}

			@Override
			protected void onPause() {
				worldController.pause();
			}

			@Override
			protected GameState getGameState() {
				return worldController.getGameState();
			}
		});
		this.game = game;
		this.worldController = worldController;
		worldRenderer = new WorldRenderer(worldController);
		// Stage first, so its buttons take a touch before the controller sees it.
		input = new InputMultiplexer(stage, worldController);
	}

	@Override
	public InputProcessor getInputProcessor() {
		return input;
	}

	@Override
	public void render(float delta) {
		worldController.update(delta);
		// Read after update(), so a level that ends this frame shows its end stage at once.
		GameState gameState = worldController.getGameState();
		worldRenderer.render(gameState);
		if (gameState == GameState.SUCCESS || gameState == GameState.FAILURE) {
			// Built once per ending; restart() clears it so the next ending builds a fresh one.
			if (gameEndStage == null) {
				showGameEnd();
			}
			gameEndStage.update(delta);
			draw(gameEndStage, delta);
		} else {
			((GameStage) stage).update(delta);
			draw(stage, delta);
		}
	}

	private void showGameEnd() {
		gameEndStage = new GameEndStage() {
			@Override
			public GameState getGameState() {
				return worldController.getGameState();
			}

			@Override
			public GameMode onGetGameMode() {
				return worldController.levelManager.getGameMode();
			}

			@Override
			public void onShowAd() {
				AdsManager.instance.showAd();
			}

			@Override
			public void onContinue() {
				// On true, restart() plays on the same Level object; on false, level selection
				// opens.
				if (worldController.level.next()) {
					restart();
				} else {
					game.setScreen(new LevelSelectScreen(game));
				}
			}

			@Override
			public void onReplay() {
				restart();
			}

			@Override
			public void onShareDialog() {
				PlatformServices.instance.share(Constants.SHARE_TEXT);
			}

			@Override
			public void onTwitterShare() {
				Gdx.net.openURI("https://twitter.com/intent/tweet?text=" + shareText() + "&url=" + storeUrl());
			}

			@Override
			public void onFacebookShare() {
				Gdx.net.openURI("https://www.facebook.com/sharer/sharer.php?u=" + storeUrl() + "&quote=" + shareText());
			}
		};
		// Sized here because it is created after the screen's last resize; true centres the
		// camera.
		gameEndStage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		gameEndStage.build();
		// Index 0 puts it ahead of the game stage, which stays in the multiplexer.
		input.addProcessor(0, gameEndStage);
	}

	private String shareText() {
		String text = worldController.getGameState() == GameState.SUCCESS
				? "I finished level " + worldController.level.levelNumber + " of CandyMove with "
						+ worldController.levelManager.getGameMode().getStars() + " stars!"
				: "I'm playing level " + worldController.level.levelNumber + " of CandyMove!";
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	private static String storeUrl() {
		return URLEncoder.encode(Constants.STORE_URL, StandardCharsets.UTF_8);
	}

	private void restart() {
		// The end stage is removed and disposed before start() sets PLAYING again, so the next
		// frame shows the game stage.
		input.removeProcessor(gameEndStage);
		gameEndStage.dispose();
		gameEndStage = null;
		worldController.start();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		worldRenderer.resize(width, height);
	}

	/**
	 * The system pausing the game (e.g. the window minimised) pauses play.
	 */
	@Override
	public void pause() {
		worldController.pause();
	}

	@Override
	public void hide() {
		// CandyMoveGame calls hide() only when the fade to another screen completes, so this frees
		// the game stage, any end stage, the renderer and the level for good.
		super.hide();
		if (gameEndStage != null) {
			gameEndStage.dispose();
		}
		worldRenderer.dispose();
		worldController.levelManager.dispose();
	}
}
