// Stand-in for libGDX's com.badlogic.gdx.math.Vector3 (a camera's position; the code reads its shrunk members).
package com.badlogic.gdx.math;

public class Vector3 {
    /** x, y, z */
    public float a, b_4, c;

    /** set */
    public Vector3 a(float x, float y, float z) {
        a = x;
        b_4 = y;
        c = z;
        return this;
    }
}
