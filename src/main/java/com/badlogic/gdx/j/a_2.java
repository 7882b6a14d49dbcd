/*
 * Plain holder of public fields, including an ItemType and a string, with no logic beyond
 * construction.
 */
package com.badlogic.gdx.j;

import app.check.Sentinel;

public class a_2 {
    public int a;
    public int b_4;
    public int h;
    public com.lanrario.g.prrb.data.ItemType e;
    public String i;

    public int d;
    public int c;
    public boolean f;
    public boolean g;

    public a_2() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
    }
}
