// Stand-in for libGDX's com.badlogic.gdx.math.Rectangle; its fields carry the shrunk names (x, y, width, height = i, j, k, l).
package com.badlogic.gdx.math;

public class Rectangle {
    /** x, y, width, height */
    public float i, j, k, l;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) { set(x, y, width, height); }

    public Rectangle set(float x, float y, float width, float height) {
        i = x;
        j = y;
        k = width;
        l = height;
        return this;
    }

    public float getX() { return i; }

    public float getY() { return j; }

    public float getWidth() { return k; }

    public float getHeight() { return l; }

    public Rectangle a(float x, float y, float width, float height) { return set(x, y, width, height); }

    public float a() { return getX(); }

    public float b() { return getY(); }

    public float c() { return getWidth(); }

    public float d() { return getHeight(); }

    public Rectangle set(Rectangle r) { return set(r.i, r.j, r.k, r.l); }

    public Rectangle a(Rectangle r) { return set(r); }
}
