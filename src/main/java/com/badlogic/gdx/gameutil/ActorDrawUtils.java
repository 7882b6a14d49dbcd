package com.badlogic.gdx.gameutil;

import com.badlogic.gdx.actors.AnimatedImage;

/** The program's names for the frame-animation helpers of {@link com.badlogic.gdx.x.e_2}. */
public class ActorDrawUtils extends com.badlogic.gdx.x.e_2 {
	/** Frames from the files name%d, first to last. */
	public static AnimatedImage createFrameSequence(String name, int first, int last, float frameDuration) { return a(name, first, last, frameDuration); }

	/** The first frames of a strip cut into the given columns, up to the last index. */
	public static AnimatedImage createFrameSequenceByName(String name, int columns, int last, float frameDuration) { return b(name, columns, last, frameDuration); }

	/** The cells first to last of a columns x rows grid. */
	public static AnimatedImage createGridSpriteFromName(String name, int columns, int rows, int first, int last, float frameDuration) {
		return a(name, columns, rows, first, last, frameDuration);
	}
}
