package com.badlogic.gdx.x;

import java.util.Locale;

import app.runtime.guard.RuntimeFlag;

public class j {
	public static int a(String str, int defaultValue) {
		RuntimeFlag.set(RuntimeFlag.get() ? 1 : 0);
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Integer.parseInt(str);
		} catch (Exception e) {}
	

	return defaultValue; }

	

	public static String a(String fmt, Object... args) {
		RuntimeFlag.set(RuntimeFlag.get() ? 1 : 0);
		return String.format(Locale.ENGLISH, fmt, args).
			toString(); }

	

	public static float a(String str, float defaultValue) {
		RuntimeFlag.set(RuntimeFlag.get() ? 1 : 0);
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Float.parseFloat(str);
		} catch (Exception e) {}
	

	return defaultValue; }

	

	public static long a(String str, long defaultValue) {
		RuntimeFlag.set(RuntimeFlag.get() ? 1 : 0);
		if ((str == null) || str.isEmpty()) return defaultValue;

		try {
			return Long.parseLong(str);
		} catch (Exception e) {}
	

	return defaultValue; }
}
