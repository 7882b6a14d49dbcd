// Stand-in for libGDX's com.badlogic.gdx.math.Interpolation (the curves the code names, under both names).
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final f linear = new f() {
        public float apply(float a) { return a; }
    };
    public static final f sineIn = new f() {
        public float apply(float a) { return 1 - (float) Math.cos(a * Math.PI / 2); }
    };
    public static final f sineOut = new f() {
        public float apply(float a) { return (float) Math.sin(a * Math.PI / 2); }
    };
    /** sineIn, sineOut */
    public static final f y = sineIn, z = sineOut;

    public abstract float apply(float a);
}
