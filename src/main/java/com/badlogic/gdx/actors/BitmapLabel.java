/*
 * Builds a line of text out of child actors, one per character. A character with a region in
 * glyphs gets an actor wrapping that region; any other character gets a blank actor sized
 * glyphWidth by glyphHeight. setText, putGlyph and setSpacing each rebuild the children through
 * layout, which measures the line and then re-anchors the label according to alignment.
 */
package com.badlogic.gdx.actors;

import app.check.Sentinel;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.v.a.b.f;
import com.badlogic.gdx.v.a.b_2;
import com.badlogic.gdx.v.a.e_2;

import java.util.HashMap;
import java.util.Map;

public class BitmapLabel extends e_2 {

    private int alignment;
    private String text;
    private Map<Character, r> glyphs;
    private float spacing;
    private float glyphWidth;
    private float glyphHeight;

    public BitmapLabel() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        glyphs = new HashMap<>();
        // 12 selects the case in layout that leaves the position untouched.
        alignment = 12;
        text = "";
        spacing = 0;
    }

    public void setSpacing(float f) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        spacing = f;
        layout();
    }

    @Override
    public void a(com.badlogic.gdx.graphics.b_2 color) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        super.a(color);
        // Each current child receives the same color value.
        for(b_2 child : ao())
            child.a(color);
    }

    public void layout() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // These four values are read before layoutGlyphs, which ends by passing new totals to h
        // and i; the cases below need the values from before the rebuild.
        float startX = U();
        float startY = V();
        float lwidth = s_();
        float lheight = j();
        layoutGlyphs();
        // keep the point given by the alignment where it was before the size changed
        switch(alignment) {
            case 12:
                break;
            case 4:
                // For example, with startX 100 and lwidth 40, case 4 passes 120 together with the
                // code 4.
                a(startX + lwidth / 2f, startY, 4);
                break;
            case 20:
                a(startX + lwidth, startY, 20);
                break;
            case 2:
                a(startX + lwidth / 2f, startY + lheight, 2);
                break;
            case 1:
                a(startX + lwidth / 2f, startY + lheight / 2f, 1);
                break;
            case 16:
                a(startX + lwidth, startY + lheight / 2f, 16);
                break;
            case 8:
                a(startX, startY + lheight / 2f, 8);
                break;
            case 10:
                a(startX, startY + lheight, 10);
                break;

            case 18:
                a(startX + lwidth, startY + lheight, 18);
                break;

        }
    }

    private void layoutGlyphs() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        float locx = 0;
        float maxY = 0;
        an();
        b_2 glyphActor;
        for(int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character missing from glyphs still gets an actor and still advances locx.
            if (!glyphs.containsKey(c)) {
                glyphActor = new b_2();
                ((b_2) glyphActor).a(glyphWidth, glyphHeight);
            } else {
                glyphActor = new f(glyphs.get(c));
            }
            a(glyphActor);
            ((b_2) glyphActor).c(locx, 0);
            // locx advances by each child's s_() plus spacing.
            locx += ((b_2) glyphActor).s_() +  spacing;
            if (maxY < ((b_2) glyphActor).j()) {
                maxY = ((b_2) glyphActor).j();
            }
        }
        // The last spacing is removed: three glyphs with s_() of 10 and spacing 2 give locx 36 and
        // a total of 34. Empty text passes 0.
        h(locx > 0 ? locx - spacing : locx);
        // maxY is the largest j() among the children, or 0 for empty text.
        i(maxY);
    }

    public void setText(String t) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // t must not be null, because layoutGlyphs reads its length.
        text =  t;
        layout();
    }

    public void putGlyph(char c, r r) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // Replaces any region already stored for c and rebuilds at once, so loading many glyphs
        // lays out once per call.
        glyphs.put(c, r);
        layout();
    }

}
