package com.badlogic.gdx.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ads.AdAdapter;
import com.badlogic.gdx.core.MainGame;

/** The libGDX game's launcher activity: its ad, billing and store ids, and the game it runs. */
public class AndroidLauncher extends b_2 {
	/** the game's ads, billing and game services (e.d_2's SDK) */
	final LauncherServices services = new LauncherServices(this);

	@Override
	public void f() {
		a = "ca-app-pub-3940256099942544/1033173712";
		b_5 = "ca-app-pub-3940256099942544/5224354917";
		c = "ca-app-pub-3940256099942544/6300978111";
		d = "ca-app-pub-3940256099942544/2247696110";
		e = "";
		m = "example";
		n = "pub-3940256099942544";
		g_3 = new String[] {"coins_1100", "coins_3500", "coins_6500", "coins_15000"};
		k = "market://search?q=pub:Example+Publisher";
		j = 2;
		h = new MainGame();
		i = new com.badlogic.gdx.backends.android.c_2();
		com.badlogic.gdx.e.d_2.a(services);
		com.badlogic.gdx.t.AdSettings.adHandler = services;
		l = new AdAdapter() {
			@Override
			public void resume() {
				Gdx.app.log("Ads", "interstitial closed");
				services.interstitialClosed();
			}

			@Override
			public void onRewardedAdClosed(boolean rewarded) {
				Gdx.app.log("Ads", "rewarded video closed, rewarded: " + rewarded);
				services.rewardClosed(rewarded);
			}
		};
	}

	/** A purchase went through: the game gets the goods. */
	@Override
	public void e(String sku) {
		Gdx.app.log("Purchase", sku);
		services.purchased(sku);
	}
}
