package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.r;

/** The frame-animation actor under its shrunk name: actors.AnimatedImage with the shrunk member names its callers use. */
public class b_2 extends com.badlogic.gdx.actors.AnimatedImage {
	public void a(com.badlogic.gdx.utils.a_2<r> regions, float frameDuration) {
		setFrames(regions, frameDuration);
	}
}
