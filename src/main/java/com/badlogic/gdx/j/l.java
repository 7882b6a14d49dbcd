/*
 * Record built around an o config, holding an ItemType, a string, two ints and two flags.
 */
package com.badlogic.gdx.j;

import app.check.Sentinel;

public class l {
    public String g;
    public o a;
    public com.lanrario.g.prrb.data.ItemType b_4;
    public int c;
    public int d;
    public boolean e;
    public boolean f;

    public l(o config) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.a = config;
    }
}
