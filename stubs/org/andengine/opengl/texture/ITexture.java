// Stand-in for AndEngine's org.andengine.opengl.texture.ITexture: a texture that is loaded or not; no pixels are held.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();
    int getHeight();
    void load();
    void unload();
    boolean isLoadedToHardware();
    TextureOptions getTextureOptions();
}
