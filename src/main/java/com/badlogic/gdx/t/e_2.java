package com.badlogic.gdx.t;

/** The kinds of ad image the ad image cache (b_2) keeps. */
public enum e_2 {
	bannerAd, fullAd, nativeAd
}
