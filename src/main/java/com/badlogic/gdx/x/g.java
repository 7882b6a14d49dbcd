/*
 * Draws a texture region centred on an actor through a sprite batch, tinting it with one shared
 * static colour object that is reset on every call.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.graphics.g2d.r;

public class g {
	private static final com.badlogic.gdx.graphics.b_2 a;
	
	static {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		a = new com.badlogic.gdx.graphics.b_2();
	}
	
	// Draws the region centred on the actor with the actor's transform and colour
	public static void a(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float parentAlpha, r region, com.badlogic.gdx.v.a.b_2 tintColor) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		com.badlogic.gdx.graphics.b_2 oldColor = spriteBatch.d();
		
		// The fourth component from tintColor.ae() is scaled by parentAlpha, so 0.5 under a parent
		// alpha of 0.8 draws at 0.4.
		a.a(tintColor.ae().J, tintColor.ae().K, tintColor.ae().L, tintColor.ae().M * parentAlpha);
		spriteBatch.a(a);
		
		// The offsets centre the region: if s_() is 100 and region.r() is 40, ox is 30.
		float ox = tintColor.s_() / 2 - region.r() / 2;
		float oy = tintColor.j() / 2 - region.s() / 2;
		spriteBatch.a(region, tintColor.U() + ox, tintColor.V() + oy, tintColor.Z(), tintColor.aa(),
				region.r(), region.s(), tintColor.ab(), tintColor.ac(), tintColor.ad());
		// Putting back the colour read at entry keeps this tint from leaking into later draws on
		// the same batch.
		spriteBatch.a(oldColor);
	}
}
