package com.badlogic.gdx.j;

import app.check.Sentinel;

public class g {
    public String a;
    public float b_4;
    public float c;
    public boolean d;
    public int e;

    public g(String name, float x, float y) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.a = name;
        this.b_4 = x;
        this.c = y;
    }
}
