package com.badlogic.gdx.actors.game;

/** The shield item: how long (seconds, times GameState.k) it keeps the player safe. */
public class ShieldEffect {
	public static float a = 10f;
}
