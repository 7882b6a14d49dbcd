package com.badlogic.gdx.gameutil;

/** x.k's time helpers under the names the program's life dialog and vitality widget use. */
public class TimeUtil extends com.badlogic.gdx.x.k {
	/** Seconds until the next life, kept by the vitality widget for the life dialog. */
	public static float elapsed;

	public static String formatMinutes(float seconds) {
		return a(seconds);
	}

	public static String formatHours(float seconds) {
		return b(seconds);
	}

	public static boolean isExpired(long millis, int minutes) {
		return a(millis, minutes);
	}

	public static int countElapsedIntervals(long millis, int minutes) {
		return b(millis, minutes);
	}
}
