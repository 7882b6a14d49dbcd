// Stand-in for libGDX's Vector2 under its shrunk name (math.o); one type with math.Vector2.
package com.badlogic.gdx.math;

public class o extends Vector2 {
    public o() {
    }

    public o(float x, float y) {
        super(x, y);
    }

    public o(Vector2 v) {
        super(v);
    }

    public o a(float x, float y) { set(x, y); return this; }
}
