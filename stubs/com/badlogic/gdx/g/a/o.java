// Stand-in for libGDX's TextureAtlasLoader under its shrunk name (g.a.o); only its parameter type is used.
package com.badlogic.gdx.g.a;

public class o {
    /** TextureAtlasLoader.TextureAtlasParameter */
    public static class a_2 extends com.badlogic.gdx.g.c_2<com.badlogic.gdx.graphics.g2d.q> {
        /** flip */
        public boolean b_4;
    }
}
