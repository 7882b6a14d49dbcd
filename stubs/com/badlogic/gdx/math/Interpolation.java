// Stand-in for libGDX's com.badlogic.gdx.math.Interpolation (the curves the code names, under both names).
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        public float apply(float a) { return a; }
    };
    public static final Interpolation sineIn = new Interpolation() {
        public float apply(float a) { return 1 - (float) Math.cos(a * Math.PI / 2); }
    };
    public static final Interpolation sineOut = new Interpolation() {
        public float apply(float a) { return (float) Math.sin(a * Math.PI / 2); }
    };
    /** sineIn, sineOut */
    public static final Interpolation y = sineIn, z = sineOut;

    public abstract float apply(float a);
}
