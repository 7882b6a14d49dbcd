// Stand-in for AndEngine's org.andengine.opengl.texture.region.TextureRegion: its size is the image's (from the PNG header).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected float mWidth, mHeight;

    public TextureRegion(ITexture pTexture, float pWidth, float pHeight) {
        mTexture = pTexture;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setTextureSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
    public ITexture getTexture() { return mTexture; }
    public TextureRegion deepCopy() { return new TextureRegion(mTexture, mWidth, mHeight); }
}
