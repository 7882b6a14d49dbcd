// Stand-in for AndEngine's org.andengine.opengl.font.Font: a typeface at a size; text is measured from the size (no glyphs are made).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    /** Average advance of a glyph as a share of the font size. */
    private static final float ADVANCE = 0.55f;
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;
    private final int mColor;

    public Font(FontManager pFontManager, ITexture pTexture, float pSize, int pColor) {
        mFontManager = pFontManager;
        mTexture = pTexture;
        mSize = pSize;
        mColor = pColor;
    }

    public ITexture getTexture() { return mTexture; }
    public float getSize() { return mSize; }
    public int getColor() { return mColor; }
    public float getLineHeight() { return mSize; }

    /** Width of one line of text in pixels. */
    public float measureText(CharSequence pText) { return pText.length() * mSize * ADVANCE; }

    public void load() {
        mTexture.load();
        if (mFontManager != null) mFontManager.loadFont(this);
    }

    public void unload() {
        mTexture.unload();
        if (mFontManager != null) mFontManager.unloadFont(this);
    }
}
