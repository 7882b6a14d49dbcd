// Stand-in for libGDX's TextureLoader under its shrunk name (g.a.p_2); only its parameter type is used.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.graphics.m;

public class p_2 {
    /** TextureLoader.TextureParameter */
    public static class b_2 extends com.badlogic.gdx.g.c_2<m> {
        /** format */
        public com.badlogic.gdx.graphics.k.c_2 b_4;
        /** genMipMaps */
        public boolean c;
        /** minFilter, magFilter */
        public m.a_2 f = m.a_2.Nearest, g = m.a_2.Nearest;
    }
}
