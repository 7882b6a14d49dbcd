// Stand-in for AndEngine's org.andengine.opengl.texture.region.ITiledTextureRegion: a region cut into equal tiles (row-major).
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
    ITextureRegion getTextureRegion(int pTileIndex);
    @Override
    ITiledTextureRegion deepCopy();
}
