// Stand-in for libGDX's Interpolation under its shrunk name (math.f); one type with math.Interpolation.
package com.badlogic.gdx.math;

public abstract class f extends Interpolation {
}
