package com.badlogic.gdx.gameutil;

/** The program's name for the string helpers of {@link com.badlogic.gdx.x.j}. */
public class StringUtil extends com.badlogic.gdx.x.j {
	public static String format(String fmt, Object... args) { return a(fmt, args); }
}
