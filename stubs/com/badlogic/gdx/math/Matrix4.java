// Stand-in for libGDX's com.badlogic.gdx.math.Matrix4: a 4x4 matrix kept as values (nothing is drawn with it).
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1f;
    }

    public Matrix4 set(Matrix4 m) {
        System.arraycopy(m.val, 0, val, 0, 16);
        return this;
    }

    /** set */
    public Matrix4 a(Matrix4 m) { return set(m); }
}
