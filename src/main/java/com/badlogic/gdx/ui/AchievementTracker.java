package com.badlogic.gdx.ui;

/** SoundManager under the name Turtle, Snowball and SeaBomb use: record(id) plays the sound of the id. */
public class AchievementTracker extends SoundManager {
	public static void record(String sound) {
		c(sound);
	}
}
