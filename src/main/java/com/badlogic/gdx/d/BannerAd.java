package com.badlogic.gdx.d;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** The banner at the bottom of the launcher's layout: an AdMob view that shows only an ad that has loaded. */
public class BannerAd extends AdListener {
	final AdView view;
	boolean loaded, loading;

	public BannerAd(com.badlogic.gdx.b.b_2 activity, RelativeLayout layout, com.badlogic.gdx.ads.AdAdapter adapter) {
		view = new AdView(activity);
		view.setAdUnitId(unitId());
		view.setAdListener(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(view, params);
	}

	String unitId() {
		return com.badlogic.gdx.b.b_2.c;
	}

	/** Whether an ad has loaded. */
	public boolean a() {
		return loaded;
	}

	/** Requests an ad. */
	public void c() {
		if (!loading && !loaded) {
			loading = true;
			view.loadAd(new AdRequest.Builder().build());
		}
	}

	/** Shows the view when an ad has loaded. */
	public void d() {
		view.setVisibility(loaded ? View.VISIBLE : View.GONE);
	}

	public void e() {
		view.setVisibility(View.GONE);
	}

	public void f() {
		view.resume();
	}

	public void g() {
		view.pause();
	}

	public void h() {
		view.destroy();
	}

	@Override
	public void onAdLoaded() {
		loading = false;
		loaded = true;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		loading = false;
	}
}
