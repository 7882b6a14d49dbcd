// Stand-in for libGDX's Label under its shrunk name (v.a.b.i); one type with scenes.scene2d.ui.Label.
package com.badlogic.gdx.v.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.b_2;

public class i extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    /** Label.LabelStyle */
    public static class a_2 extends LabelStyle {
        public a_2(b_2 font, Color fontColor) { super(font, fontColor); }
    }

    public i(CharSequence text, LabelStyle style) { super(text, style); }
}
