package com.badlogic.gdx.dialogs;

/** The rate-us prompt ({@link com.badlogic.gdx.c.b.g}) under the name the result dialog uses. */
public class RateDialog extends com.badlogic.gdx.c.b.g {
	public RateDialog(com.badlogic.gdx.f.a_2 listener) {
		super(listener);
	}

	/** Shows the prompt unless the game is rated already; the listener hears its close. */
	public static void showIfNotRated(com.badlogic.gdx.f.a_2 listener) {
		a(listener);
	}
}
