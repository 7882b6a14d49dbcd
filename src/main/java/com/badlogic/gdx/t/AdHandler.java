package com.badlogic.gdx.t;

import java.util.Map;

public interface AdHandler {
    public void showNativeAdView();
    public void hideNativeAdView();
	public void showBannerAdView();
    public void hideBannerAdView();
    public Map<String, Boolean> getStatusMap();
    public boolean isAdEnabled();

    /** a button of the level's result or pause dialog was pressed: the dialog gives way, and its native ad view with it */
    default void onButtonPressed() {
        hideNativeAdView();
    }

    /** the result dialog's content gives way (to the rate prompt or the map): its native ad view closes */
    default void trigger() {
        hideNativeAdView();
    }
}
