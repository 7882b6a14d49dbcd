package com.badlogic.gdx.ads;

/** AdIconSource (up to three icon ads of a placement) under the names the result dialog's side panel uses. */
public class AdButtons extends AdIconSource {
	public AdButtons(String placement) {
		super(placement);
	}

	public com.badlogic.gdx.v.a.b_2 getTopButton() {
		return getFirstIcon();
	}

	public com.badlogic.gdx.v.a.b_2 getMiddleButton() {
		return getSecondIcon();
	}

	public com.badlogic.gdx.v.a.b_2 getBottomButton() {
		return getThirdIcon();
	}
}
