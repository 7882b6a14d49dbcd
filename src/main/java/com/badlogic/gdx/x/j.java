/*
 * Parsing helpers that return a default instead of throwing, plus a formatter pinned to one
 * locale.
 */
package com.badlogic.gdx.x;

import java.util.Locale;

import app.check.Sentinel;

public class j {
	public static int a(String str, int defaultValue) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Null, empty and unparsable input all return defaultValue, and an int beyond its range
		// also counts as unparsable; the float and long versions follow the same rule.
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Integer.parseInt(str);
		} catch (Exception e) {}
	

	return defaultValue; }

	

	public static String a(String fmt, Object... args) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Locale.ENGLISH keeps digits and decimal points the same on any device locale, which
		// matters for the asset paths and time strings built with this method.
		return String.format(Locale.ENGLISH, fmt, args).
			toString(); }

	

	public static float a(String str, float defaultValue) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Float.parseFloat(str);
		} catch (Exception e) {}
	

	return defaultValue; }

	

	public static long a(String str, long defaultValue) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Long.parseLong(str);
		} catch (Exception e) {}
	

	return defaultValue; }
}
