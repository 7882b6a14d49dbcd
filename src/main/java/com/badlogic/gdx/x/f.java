/*
 * Converts between pixels and world units by multiplying or dividing by 0.015625. The constant a
 * holds -2000 pixels converted, which is -31.25.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;

// 64 pixels per world unit
public class f {
	public static final float a;
	
	static {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		a = a(-2000);
	}
	
	public static float a(float pixels) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return pixels * 0.015625f;
	}
	
	public static float b(float worldUnits) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return worldUnits / 0.015625f;
	}
}
