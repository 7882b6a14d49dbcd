// Stand-in for libGDX's Rectangle under its shrunk name (math.n); one type with math.Rectangle.
package com.badlogic.gdx.math;

public class n extends Rectangle {
    public n() {
    }

    public n(float x, float y, float width, float height) { super(x, y, width, height); }
}
