/*
 * Stand-in for the ad network, which the desktop lacks and which is not rebuilt here. No ad is
 * ever loaded, and showing one only logs.
 */
package com.quadavo.candymove;

import com.badlogic.gdx.Gdx;

public class AdsManager {

	public static final AdsManager instance = new AdsManager();

	private AdsManager() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void showAd() {
		Gdx.app.log("AdsManager", "stand-in: no ad network, no ad shown");
	}
}
