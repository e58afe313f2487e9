/*
 * The main menu. Each button callback either asks the game for another screen, which it fades to,
 * opens a web address from Constants, or asks PlatformServices for achievements, the leaderboard
 * or the share sheet.
 */
package com.quadavo.candymove.screens;

import com.badlogic.gdx.Gdx;
import com.quadavo.candymove.CandyMoveGame;
import com.quadavo.candymove.PlatformServices;
import com.quadavo.candymove.screens.stage.MainStage;
import com.quadavo.candymove.util.Constants;

public class MenuScreen extends StageScreen {

	public MenuScreen(final CandyMoveGame game) {
		super(new MainStage() {
			@Override
			public void onPlay() {
				// Play always goes through level selection, never straight into a level.
				game.setScreen(new LevelSelectScreen(game));
			}

			@Override
			public void onRateGame() {
				Gdx.net.openURI(Constants.STORE_URL);
			}

			@Override
			public void onMoreGame() {
				Gdx.net.openURI(Constants.MORE_GAMES_URL);
			}

			@Override
			public void onHelp() {
				game.setScreen(new InstructionScreen(game));
			}

			@Override
			public void onAchievement() {
				PlatformServices.instance.showAchievements();
			}

			@Override
			public void onLeaderBoard() {
				PlatformServices.instance.showLeaderboard();
			}

			@Override
			public void onShareDialog() {
				PlatformServices.instance.share(Constants.SHARE_TEXT);
			}
		});
	}
}
