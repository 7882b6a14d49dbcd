package com.badlogic.gdx.gameutil;

/** The program's name for the random helpers of {@link com.badlogic.gdx.x.i}. */
public class RandomUtil extends com.badlogic.gdx.x.i {
	public static float randomFloat(float min, float max) { return a(min, max); }
}
