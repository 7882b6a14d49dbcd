/*
 * Stores an int as two doubles whose sum is the value; each write re-splits it, and reads add the
 * parts back.
 */
package com.badlogic.gdx.j;

import app.check.Sentinel;
import com.badlogic.gdx.x.i;

/**
 * Holds an int as two randomly split parts.
 */
public class j {
    double a;
    double b_4;

    public j() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        a = 0;
        b_4 = 0;
    }

    public j(int init) {
        this();

        a(init);
    }

    public int a() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return (int)(a + b_4);
    }

    public void a(int value) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        a = i.a(value, value / 2);
        // b_4 takes the remainder, so the sum is value whatever i.a returns: if it returns 4 for
        // 10, b_4 is 6.
        b_4 = value - a;
    }

    public void b(int value) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // Adding re-splits the new total instead of changing one part.
        int curValue = a() + value;
        a(curValue);
    }

    /** b(value) under the name Coin uses */
    public void add(int value) {
        b(value);
    }
}
