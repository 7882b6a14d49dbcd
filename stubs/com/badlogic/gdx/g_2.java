// Stand-in for libGDX's Gdx under its shrunk name (g_2): the same environment under the shrunk field names.
package com.badlogic.gdx;

public class g_2 extends Gdx {
    /** app */
    public static a_2 a;
    /** files */
    public static Files e;
    /** net */
    public static n_2 f;
}
