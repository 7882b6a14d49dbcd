package com.badlogic.gdx.gameutil;

import com.badlogic.gdx.actors.AnimatedImage;

/** x.e_2's frame animations under the names the program's actors use. */
public class ActorDrawUtils extends com.badlogic.gdx.x.e_2 {
	/** every frame of a sheet of columns x rows, row by row */
	public static AnimatedImage createFrameSequenceByName(String path, int columns, int rows, float frameDuration) {
		return a(path, columns, rows, 0, columns * rows - 1, frameDuration);
	}

	/** one image a frame: the format's %d takes first .. last */
	public static AnimatedImage createFrameSequence(String format, int first, int last, float frameDuration) {
		return a(format, first, last, frameDuration);
	}
}
