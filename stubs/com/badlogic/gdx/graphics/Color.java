// Stand-in for libGDX's com.badlogic.gdx.graphics.Color; its fields carry the shrunk names (statics a..A, r,g,b,a = J,K,L,M).
package com.badlogic.gdx.graphics;

public class Color {
    /** WHITE, BLACK, BLUE, SKY, GREEN, YELLOW, ORANGE, RED */
    public static final b_2 a = new b_2(1, 1, 1, 1), e = new b_2(0, 0, 0, 1), h = new b_2(0, 0, 1, 1),
            l = new b_2(0.53f, 0.81f, 0.92f, 1), o = new b_2(0, 1, 0, 1), t = new b_2(1, 1, 0, 1),
            w = new b_2(1, 0.65f, 0, 1), A = new b_2(1, 0, 0, 1);

    /** r, g, b, a */
    public float J, K, L, M;

    public Color() {
    }

    public Color(float r, float g, float b, float a) { set(r, g, b, a); }

    public Color(int rgba8888) {
        set((rgba8888 >>> 24) / 255f, ((rgba8888 >> 16) & 0xff) / 255f, ((rgba8888 >> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color(Color c) { set(c.J, c.K, c.L, c.M); }

    public Color set(float r, float g, float b, float a) {
        J = r;
        K = g;
        L = b;
        M = a;
        return this;
    }

    public Color set(Color c) { return set(c.J, c.K, c.L, c.M); }

    public Color a(float r, float g, float b, float a) { return set(r, g, b, a); }

    /** valueOf("#RRGGBB[AA]") */
    public static b_2 a(String hex) {
        String s = hex.startsWith("#") ? hex.substring(1) : hex;
        long v = Long.parseLong(s, 16);
        return new b_2(s.length() <= 6 ? (int) (v << 8 | 0xff) : (int) v);
    }
}
