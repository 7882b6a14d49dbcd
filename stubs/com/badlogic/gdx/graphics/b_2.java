// Stand-in for libGDX's Color under its shrunk name (graphics.b_2); one type with graphics.Color.
package com.badlogic.gdx.graphics;

public class b_2 extends Color {
    public b_2() {
    }

    public b_2(float r, float g, float b, float a) { super(r, g, b, a); }

    public b_2(int rgba8888) { super(rgba8888); }

    public b_2(Color c) { super(c); }
}
