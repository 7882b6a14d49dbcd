// Stand-in for libGDX's OrthographicCamera under its shrunk name (graphics.j): position, viewport and an orthographic combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class j {
    /** position */
    public final Vector3 a = new Vector3();
    /** combined */
    public final Matrix4 f = new Matrix4();
    /** viewportWidth, viewportHeight */
    public float j, k;

    public j() {
    }

    public j(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k = viewportHeight;
        a.a(j / 2, k / 2, 0);
        a();
    }

    /** update */
    public void a() {
        f.val[0] = 2 / j;
        f.val[5] = 2 / k;
        f.val[12] = -2 * a.a / j;
        f.val[13] = -2 * a.b_4 / k;
    }
}
