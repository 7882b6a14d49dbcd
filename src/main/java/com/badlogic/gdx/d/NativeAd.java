package com.badlogic.gdx.d;

import android.widget.RelativeLayout;

/** The native ad view of the launcher's layout; like the banner, with the volume of its video. */
public class NativeAd extends BannerAd {
	float volume = 1f;

	public NativeAd(com.badlogic.gdx.b.b_2 activity, RelativeLayout layout, com.badlogic.gdx.ads.AdAdapter adapter) {
		super(activity, layout, adapter);
	}

	@Override
	String unitId() {
		return com.badlogic.gdx.b.b_2.d;
	}

	public void a(float volume) {
		this.volume = volume;
	}
}
