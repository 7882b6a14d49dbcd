// Stand-in for AndEngine's org.andengine.extension.tmx.TMXTileSet: a tileset's image (as a texture sized from the TMX or the PNG), its first global tile id and its tiles' properties.
package org.andengine.extension.tmx;

import org.andengine.opengl.texture.ITexture;

import java.util.HashMap;
import java.util.Map;

public class TMXTileSet {
    private final int mFirstGlobalTileID, mTileWidth, mTileHeight;
    private final String mName, mImageSource;
    private final ITexture mTexture;
    private final Map<Integer, TMXProperties<TMXTileProperty>> mTileProperties = new HashMap<>();

    public TMXTileSet(int pFirstGlobalTileID, String pName, int pTileWidth, int pTileHeight, String pImageSource, ITexture pTexture) {
        mFirstGlobalTileID = pFirstGlobalTileID;
        mName = pName;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
        mImageSource = pImageSource;
        mTexture = pTexture;
    }

    public int getFirstGlobalTileID() { return mFirstGlobalTileID; }
    public String getName() { return mName; }
    public int getTileWidth() { return mTileWidth; }
    public int getTileHeight() { return mTileHeight; }
    public String getImageSource() { return mImageSource; }
    public ITexture getTexture() { return mTexture; }

    /** The properties of the tile with this id inside the set (0-based), or null. */
    public TMXProperties<TMXTileProperty> getTMXTileProperties(int pLocalTileID) { return mTileProperties.get(pLocalTileID); }

    void addTMXTileProperty(int pLocalTileID, TMXTileProperty pProperty) {
        mTileProperties.computeIfAbsent(pLocalTileID, k -> new TMXProperties<>()).add(pProperty);
    }
}
