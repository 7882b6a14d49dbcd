// Stand-in for libGDX's BitmapFont under its shrunk name (g2d.b_2): keeps the .fnt's line height and advances for text sizes, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_2 implements com.badlogic.gdx.utils.g {
    private static final Pattern PAIR = Pattern.compile("(\\w+)=(-?\\d+)");
    private float lineHeight, defaultAdvance;
    private final Map<Integer, Float> advances = new HashMap<>();

    /** A font of the given pixel size with no glyph table (e.g. one a font generator makes). */
    public b_2(float size) {
        lineHeight = size;
        defaultAdvance = size * 0.6f;
    }

    public b_2(FileHandle fontFile) {
        for (String line : fontFile.readString().split("\n")) {
            Map<String, Integer> v = new HashMap<>();
            for (Matcher m = PAIR.matcher(line); m.find(); ) v.put(m.group(1), Integer.parseInt(m.group(2)));
            if (line.startsWith("common ") && v.containsKey("lineHeight")) lineHeight = v.get("lineHeight");
            else if (line.startsWith("char ") && v.containsKey("id")) advances.put(v.get("id"), (float) v.getOrDefault("xadvance", 0));
        }
        defaultAdvance = lineHeight * 0.5f;
    }

    public float getLineHeight() { return lineHeight; }

    /** Width of one line of text at scale 1. */
    public float width(CharSequence text) {
        float w = 0;
        for (int i = 0; i < text.length(); i++) w += advances.getOrDefault((int) text.charAt(i), defaultAdvance);
        return w;
    }

    @Override
    public void v_() {
    }
}
