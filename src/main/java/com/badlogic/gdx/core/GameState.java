package com.badlogic.gdx.core;

/** State shared between the level map and the level (the other version's {@code q.d_2}). */
public class GameState {
	/** Whether the level starts with free vitality. */
	public static boolean h;
	/** The price shown for a refill. */
	public static int b_4;
}
