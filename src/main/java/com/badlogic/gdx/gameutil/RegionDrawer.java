package com.badlogic.gdx.gameutil;

import com.badlogic.gdx.graphics.g2d.r;

/** x.g's region drawing under the name AnimatedImage uses. */
public class RegionDrawer extends com.badlogic.gdx.x.g {
	public static void drawTintedRegion(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha, r region, com.badlogic.gdx.v.a.b_2 actor) {
		a(batch, parentAlpha, region, actor);
	}
}
