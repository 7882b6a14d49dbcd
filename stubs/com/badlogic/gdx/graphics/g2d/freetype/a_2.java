// Stand-in for libGDX's FreeTypeFontGenerator under its shrunk name (freetype.a_2): makes blank fonts of the asked size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;

public class a_2 implements com.badlogic.gdx.utils.g {
    /** FreeTypeFontGenerator.FreeTypeFontParameter */
    public static class b_2 {
        /** size */
        public int a = 16;
        /** borderWidth */
        public float g;
        /** borderColor */
        public Color h;
        /** minFilter, magFilter */
        public m.a_2 y = m.a_2.Nearest, z = m.a_2.Nearest;
        /** incremental */
        public boolean A;
    }

    public final FileHandle fontFile;

    public a_2(FileHandle fontFile) { this.fontFile = fontFile; }

    public com.badlogic.gdx.graphics.g2d.b_2 generateFont(b_2 parameter) { return new com.badlogic.gdx.graphics.g2d.b_2(parameter.a); }

    @Override
    public void v_() {
    }
}
