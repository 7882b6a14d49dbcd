// Stand-in for AndEngine's org.andengine.opengl.texture.region.ITextureRegion: a sized part of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
    float getWidth();
    float getHeight();
    void setTextureSize(float pWidth, float pHeight);
    ITexture getTexture();
    ITextureRegion deepCopy();
}
