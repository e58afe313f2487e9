/*
 * Stand-in for the phone's share sheet and for Google Play Games (achievements and the
 * leaderboard), a sign-in service. Neither is rebuilt here: each call only logs what it was asked.
 */
package com.quadavo.candymove;

import com.badlogic.gdx.Gdx;

public class PlatformServices {

	public static final String TAG = "PlatformServices";
	public static final PlatformServices instance = new PlatformServices();

	private PlatformServices() {
	}

	public void share(String text) {
		Gdx.app.log(TAG, "stand-in: no share sheet; asked to share: " + text);
	}

	public void showAchievements() {
		Gdx.app.log(TAG, "stand-in: achievements asked for; not signed in");
	}

	public void showLeaderboard() {
		Gdx.app.log(TAG, "stand-in: leaderboard asked for; not signed in");
	}
}
