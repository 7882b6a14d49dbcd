package com.badlogic.gdx.touch;

import com.badlogic.gdx.ui.SoundManager;

/** A click on its actor plays the click sound and hands the actor to the callback. */
public class ClickHandler extends com.badlogic.gdx.v.a.c.e_2 {
	public static String clickSound;

	private final com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2> callback;

	public ClickHandler(com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2> callback) {
		this.callback = callback;
	}

	@Override
	public void a(com.badlogic.gdx.v.a.f event, float x, float y) {
		if (clickSound != null) {
			SoundManager.playSound(clickSound);
		}
		callback.a((com.badlogic.gdx.v.a.b_2) event.d());
	}
}
