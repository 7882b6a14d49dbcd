// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.ui.Label: text whose preferred size comes from its font's line height and advances.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.b_2;

public class Label extends com.badlogic.gdx.v.a.b_2 {
    /** Label.LabelStyle */
    public static class LabelStyle {
        public b_2 font;
        public Color fontColor;

        public LabelStyle(b_2 font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final StringBuilder text = new StringBuilder();
    private LabelStyle style;
    private float fontScaleX = 1, fontScaleY = 1;
    private int labelAlign = com.badlogic.gdx.utils.Align.left;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setText */
    public void a(CharSequence newText) {
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    public void setText(CharSequence newText) { a(newText); }

    /** setText(int) */
    public void a(int value) { setText(Integer.toString(value)); }

    public void setText(int value) { a(value); }

    public StringBuilder getText() { return text; }

    /** setFontScale */
    public void b(float fontScale) {
        fontScaleX = fontScaleY = fontScale;
    }

    public void setFontScale(float fontScale) { b(fontScale); }

    public void setFontScale(float fontScaleX, float fontScaleY) {
        this.fontScaleX = fontScaleX;
        this.fontScaleY = fontScaleY;
    }

    /** setAlignment */
    public void c(int alignment) { labelAlign = alignment; }

    public void setAlignment(int alignment) { c(alignment); }

    /** getPrefWidth: the widest line. */
    public float f() {
        float w = 0;
        if (style != null && style.font != null) for (String line : text.toString().split("\n", -1)) w = Math.max(w, style.font.width(line));
        return w * fontScaleX;
    }

    public float getPrefWidth() { return f(); }

    /** getPrefHeight: lines times the line height. */
    public float g() {
        if (style == null || style.font == null) return 0;
        return text.toString().split("\n", -1).length * style.font.getLineHeight() * fontScaleY;
    }

    public float getPrefHeight() { return g(); }
}
