package com.badlogic.gdx.gameutil;

/** Pixels to Box2D units and back under the names the program's actors use; x.f holds the scale. */
public class UnitScale extends com.badlogic.gdx.x.f {
	public static float toWorldUnits(float pixels) {
		return a(pixels);
	}

	public static float toPixels(float worldUnits) {
		return b(worldUnits);
	}
}
