package com.badlogic.gdx.gameutil;

/** x.h's labels under the names the program's HUD and dialogs use. */
public class HudFactory extends com.badlogic.gdx.x.h {
	public static com.badlogic.gdx.v.a.b.i createSmallLabel(String text) {
		return a(text);
	}

	public static com.badlogic.gdx.v.a.b.i createBigLabel(String text) {
		return b(text);
	}

	public static void showPopup(String message) {
		c(message);
	}

	/** the score's digits */
	public static com.badlogic.gdx.actors.BitmapLabel createScoreFont() {
		return a();
	}

	/** the golden digits and x of the coin counts */
	public static com.badlogic.gdx.actors.BitmapLabel createGoldenFont() {
		return b();
	}
}
