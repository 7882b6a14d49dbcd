// Stand-in for AndEngine's org.andengine.opengl.texture.TextureOptions: the filtering presets, kept as names.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions("NEAREST"), BILINEAR = new TextureOptions("BILINEAR"),
            REPEATING_NEAREST = new TextureOptions("REPEATING_NEAREST"), REPEATING_BILINEAR = new TextureOptions("REPEATING_BILINEAR"),
            NEAREST_PREMULTIPLYALPHA = new TextureOptions("NEAREST_PREMULTIPLYALPHA"),
            BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA"), DEFAULT = NEAREST;
    private final String name;

    private TextureOptions(String pName) { name = pName; }

    @Override
    public String toString() { return name; }
}
