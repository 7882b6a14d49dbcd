/*
 * Random-number helpers that share one Random, seeded from the clock when the class loads.
 */
package com.badlogic.gdx.x;

import java.util.Random;

import app.check.Sentinel;

public class i {
    private static final Random a;

    static {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a = new Random(System.currentTimeMillis());
    }

    public static int a(int first, int second) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (first == second) return first;

        if (first <= second) {
            int tmp = first;

            first = second;
            second = tmp;
        }
        // For example, a(3, 7) swaps to first=7, second=3, so the span is 5. nextInt() % 5 lies in
        // -4..4, abs gives 0..4, and adding 3 gives 3..7, with both ends included.
        return (int) Math.abs((a.nextInt() % (first + 1 - second))) + second;
    }

    public static int a(int n) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Gives a value in 0..n-1 inclusive, and 0 for zero or negative n.
        return (n <= 0) ? 0 : a(0, n - 1);
    }

    public static float a(float first, float second) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (first == second) return first;

        float tmp = 0;

        if (first > second) {
            tmp = first;
            first = second;
            second = tmp;
        }
        // nextFloat() is in [0,1), so the result runs from the smaller bound up to but not
        // including the larger; a(2f, 5f) with a draw of 0.5 gives 3.5.
        return (tmp = a.nextFloat() * (second - first)) + first;
    }
}
