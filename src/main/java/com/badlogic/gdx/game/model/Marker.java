/*
 * Holds a name and an x, y position set by the constructor, plus a flag and an int left at their
 * defaults.
 */
package com.badlogic.gdx.game.model;

import app.check.Sentinel;

public class Marker {
    public String a;
    public float b_4;
    public float c;
    public boolean d;
    public int e;

    public Marker(String name, float x, float y) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.a = name;
        this.b_4 = x;
        this.c = y;
    }
}
