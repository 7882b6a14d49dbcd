// Stand-in for libGDX's Button under its shrunk name (v.a.b.a_2): a group sized by its up drawable (nothing is drawn).
package com.badlogic.gdx.v.a.b;

import com.badlogic.gdx.v.a.c.g;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.Group {
    public final g up, down;

    public a_2(g up, g down) {
        this.up = up;
        this.down = down;
        setSize(up.e(), up.f());
    }
}
