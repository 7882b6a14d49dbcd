/*
 * Keeps a list of interstitial ad networks, which here holds one AdMob entry, and shows an ad from
 * the first network that has one ready. The constructor initialises each network, and that already
 * starts its first ad request. loadAd walks the networks in adSeq order. A network with nothing
 * loaded starts a new request instead, so an ad can be ready on a later call.
 */
package com.bellelio.penguin.run;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdsController {

	/**
	 * This is static, so it is shared by every controller. A loadAd call made while another call
	 * is still in its loop returns at once.
	 */
	static boolean isRunning = false;

	private String TAG = "AdsController";
	private GameActivity activity;
	/**
	 * showInterAd gates each network index and adSeq maps loop positions to indices. Both have one
	 * element, matching the one network, so adding networks needs longer arrays here.
	 */
	private boolean[] showInterAd = { true };
	private adNetwork[] networks;
	private adNetwork[] networksInit;

	private int[] adSeq = { 0 };

	public InterstitialAdsController(GameActivity activity) {
		this.activity = activity;

		networks = new adNetwork[1];
		networksInit = new adNetwork[1];

		networksInit[0] = new admobAdNetwork();

		for (int i = 0; i < networks.length; i++) {
			networksInit[i].init();
			networks[i] = networksInit[i];
		}
	}

	public void loadAd() {
		if (!isRunning) {
			isRunning = true;
			for (int tmp = 0; tmp < networks.length; tmp++) {
				if (showInterAd[adSeq[tmp]] && networks[adSeq[tmp]].loadAd()) {
					break;
				}
			}
			isRunning = false;
		}
	}
	private interface IAdNetwork {
		public void init();
		public boolean loadAd();
	}

	private abstract class adNetwork implements IAdNetwork {
		@Override
		public void init() {
		}
		@Override
		public abstract boolean loadAd();
	}
	private class admobAdNetwork extends adNetwork {

		/**
		 * This stays true from a request until onAdLoaded or onAdFailedToLoad fires, so
		 * requestNewInterstitial never starts a second request meanwhile.
		 */
		private boolean loading = false;
		private InterstitialAd admobInterstitial;

		public void init() {
			super.init();
			admobInterstitial = new InterstitialAd(activity);
			admobInterstitial.setAdUnitId(activity.getString(R.string.admob_id));
			admobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Closing a shown ad immediately requests the next one.
					requestNewInterstitial();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					loading = false;
				}

				@Override
				public void onAdLoaded() {
					loading = false;
				}
			});
			requestNewInterstitial();
		}

		@Override
		public boolean loadAd() {
			Log.e(TAG, "Loading AdMob");
			boolean isShow = false;
			if (admobInterstitial.isLoaded()) {
				admobInterstitial.show();
				isShow = true;
				loading = false;
			} else {
				requestNewInterstitial();
			}
			return isShow;
		}

		public void requestNewInterstitial() {
			if (!admobInterstitial.isLoaded() && !loading) {
				loading = true;
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("771F4BC30CDFF471B673CC7315DCA148")
				.build();
				admobInterstitial.loadAd(adRequest);
			}
		}

	}
}
