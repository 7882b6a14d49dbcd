package com.badlogic.gdx.t;

import java.util.Map;

public interface AdHandler {
    public void showNativeAdView();
    public void hideNativeAdView();
	public void showBannerAdView();
    public void hideBannerAdView();
    public Map<String, Boolean> getStatusMap();
    public boolean isAdEnabled();
}
