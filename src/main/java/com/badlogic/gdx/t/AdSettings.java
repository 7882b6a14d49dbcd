/*
 * Holds static ad settings and a default ad handler. The default handler only prints its show and
 * hide calls to standard output, reports ads as disabled and returns a null status map. trigger
 * shows the banner through whichever handler is set when it is called.
 */
package com.badlogic.gdx.t;

import java.util.Map;

public class AdSettings {
	public static int width = 720;
	public static int height = 1280;
	public static String adUnitId 	= "";
	public static String adAppId 	= "";
	public static String adTag 		= "";
	public static int adMode 		= 1;
	
	/**
	 * This is a mutable static field that trigger reads on every call, so assigning another
	 * handler changes what later level starts do.
	 */
	public static AdHandler adHandler = new AdHandler() {
		@Override
		public void showNativeAdView() {
			System.out.println("Show showNativeAdView..");
		}
		
		@Override
		public void hideNativeAdView() {
			System.out.println("Hide hideNativeAdView..");
		}
		
		@Override
		public void showBannerAdView() {
			System.out.println("Show showBannerAdView..");
		}
		
		@Override
		public void hideBannerAdView() {
			System.out.println("Hide hideBannerAdView..");
		}
		
		@Override
		public Map<String, Boolean> getStatusMap() {
			// Callers of this default handler receive null, not an empty map.
			return null;
		}

		@Override
		public boolean isAdEnabled() {
			return false;
		}
	};

	/** the settings object the level uses at its start */
	public static final AdSettings instance = new AdSettings();

	/** a level has started: the banner shows */
	public void trigger() {
		adHandler.showBannerAdView();
	}
}
