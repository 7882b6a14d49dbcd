// Stand-in for AndEngine's org.andengine.opengl.texture.region.TiledTextureRegion: columns x rows tiles; width and height are a tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    /** pWidth and pHeight are the whole image's; each tile is pWidth/columns by pHeight/rows. */
    public TiledTextureRegion(ITexture pTexture, float pWidth, float pHeight, int pTileColumns, int pTileRows) {
        this(pTexture, pWidth / pTileColumns, pHeight / pTileRows, pTileColumns * pTileRows);
    }

    private TiledTextureRegion(ITexture pTexture, float pTileWidth, float pTileHeight, int pTileCount) {
        super(pTexture, pTileWidth, pTileHeight);
        mTileCount = pTileCount;
    }

    public int getTileCount() { return mTileCount; }
    public ITextureRegion getTextureRegion(int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= mTileCount) throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + mTileCount);
        return new TextureRegion(mTexture, mWidth, mHeight);
    }
    public TiledTextureRegion deepCopy() { return new TiledTextureRegion(mTexture, mWidth, mHeight, mTileCount); }
}
