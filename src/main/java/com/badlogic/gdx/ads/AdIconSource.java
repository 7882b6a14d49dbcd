package com.badlogic.gdx.ads;

import com.badlogic.gdx.t.b_2;
import com.badlogic.gdx.t.e_2;

/** Up to three icon ads of a placement, made from the ad images the ad cache holds for it; while no ad is served there are none. */
public class AdIconSource {
	private final com.badlogic.gdx.v.a.b_2[] icons = new com.badlogic.gdx.v.a.b_2[3];

	public AdIconSource(String placement) {
		for (int i = 0; i < icons.length; i++) {
			String ad = placement + "_icon" + (i + 1);
			if (b_2.c(ad, e_2.nativeAd)) {
				icons[i] = com.badlogic.gdx.x.b_2.a(b_2.a(ad, e_2.nativeAd));
			}
		}
	}

	public com.badlogic.gdx.v.a.b_2 getFirstIcon() {
		return icons[0];
	}

	public com.badlogic.gdx.v.a.b_2 getSecondIcon() {
		return icons[1];
	}

	public com.badlogic.gdx.v.a.b_2 getThirdIcon() {
		return icons[2];
	}
}
