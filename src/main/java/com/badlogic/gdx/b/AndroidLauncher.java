package com.badlogic.gdx.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ads.AdAdapter;
import com.badlogic.gdx.core.MainGame;

/** The libGDX game's launcher activity: its ad, billing and store ids, and the game it runs. */
public class AndroidLauncher extends b_2 {

	@Override
	public void f() {
		a = "ca-app-pub-3940256099942544/1033173712";
		b_5 = "ca-app-pub-3940256099942544/5224354917";
		c = "ca-app-pub-3940256099942544/6300978111";
		d = "ca-app-pub-3940256099942544/2247696110";
		e = "";
		m = "example";
		n = "pub-3940256099942544";
		g_3 = new String[] {"remove_ads", "coins"};
		k = "market://search?q=pub:Example+Publisher";
		j = 2;
		h = new MainGame();
		i = new com.badlogic.gdx.backends.android.c_2();
		l = new AdAdapter() {
			@Override
			public void resume() {
				Gdx.app.log("Ads", "interstitial closed");
			}

			@Override
			public void onRewardedAdClosed(boolean rewarded) {
				Gdx.app.log("Ads", "rewarded video closed, rewarded: " + rewarded);
			}
		};
	}

	/** A purchase went through: the event is logged for the game's analytics. */
	@Override
	public void e(String sku) {
		Gdx.app.log("Purchase", sku);
	}
}
