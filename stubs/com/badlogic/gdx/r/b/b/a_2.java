// Stand-in for libGDX's OrthogonalTiledMapRenderer under its shrunk name (r.b.b.a_2): keeps the map and view, draws nothing.
package com.badlogic.gdx.r.b.b;

import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.r.b.b_2;

public class a_2 implements com.badlogic.gdx.utils.g {
    private final b_2 map;
    private j camera;
    private boolean flag;

    public a_2(b_2 map) { this.map = map; }

    /** setView */
    public void a(j camera) { this.camera = camera; }

    /** an unidentified boolean setting, kept */
    public void a(boolean value) { flag = value; }

    /** render (nothing is drawn) */
    public void b() {
    }

    @Override
    public void v_() {
    }
}
