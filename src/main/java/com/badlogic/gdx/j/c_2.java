package com.badlogic.gdx.j;

/** Asset ids of the level map. */
public class c_2 {
	/** The level map's music. */
	public static final String e = "mfx/world1_music.mp3";
	/** Shows every level as won (debug). */
	public static boolean a = false;
	/** the pipe into or out of a bonus area; the clock running low */
	public static final String G = "mfx/pipe_enter.mp3", I = "mfx/running_time.mp3";
}
