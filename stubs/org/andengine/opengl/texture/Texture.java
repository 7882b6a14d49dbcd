// Stand-in for AndEngine's org.andengine.opengl.texture.Texture: size, options and the loaded flag, tracked by its TextureManager.
package org.andengine.opengl.texture;

public class Texture implements ITexture {
    protected final TextureManager mTextureManager;
    protected final int mWidth, mHeight;
    protected final TextureOptions mTextureOptions;
    protected boolean mLoadedToHardware;

    public Texture(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public TextureOptions getTextureOptions() { return mTextureOptions; }
    public boolean isLoadedToHardware() { return mLoadedToHardware; }

    public void load() {
        mLoadedToHardware = true;
        if (mTextureManager != null) mTextureManager.loadTexture(this);
    }

    public void unload() {
        mLoadedToHardware = false;
        if (mTextureManager != null) mTextureManager.unloadTexture(this);
    }
}
