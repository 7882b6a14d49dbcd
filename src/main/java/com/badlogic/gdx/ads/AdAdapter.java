package com.badlogic.gdx.ads;

/** Where the ad controllers report to the game: an interstitial was closed, a rewarded video was closed (with or without its reward). */
public interface AdAdapter {
	void resume();

	void onRewardedAdClosed(boolean rewarded);
}
