// Stand-in for libGDX's maps.objects.RectangleMapObject under its shrunk name (r.a.d_2).
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.math.n;

public class d_2 extends com.badlogic.gdx.r.f {
    private final n rectangle;

    public d_2(float x, float y, float width, float height) { rectangle = new n(x, y, width, height); }

    /** getRectangle */
    public n c() { return rectangle; }
}
