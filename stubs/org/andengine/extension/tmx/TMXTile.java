// Stand-in for AndEngine's org.andengine.extension.tmx.TMXTile: one cell of a layer with its global tile id (0 = empty).
package org.andengine.extension.tmx;

public class TMXTile {
    private final int mGlobalTileID, mTileColumn, mTileRow, mTileWidth, mTileHeight;

    public TMXTile(int pGlobalTileID, int pTileColumn, int pTileRow, int pTileWidth, int pTileHeight) {
        mGlobalTileID = pGlobalTileID;
        mTileColumn = pTileColumn;
        mTileRow = pTileRow;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
    }

    public int getGlobalTileID() { return mGlobalTileID; }
    public int getTileColumn() { return mTileColumn; }
    public int getTileRow() { return mTileRow; }
    public int getTileWidth() { return mTileWidth; }
    public int getTileHeight() { return mTileHeight; }
    /** Left edge in TMX pixels. */
    public int getTileX() { return mTileColumn * mTileWidth; }
    /** Top edge in TMX pixels (y down). */
    public int getTileY() { return mTileRow * mTileHeight; }
    public TMXProperties<TMXTileProperty> getTMXTileProperties(TMXTiledMap pTMXTiledMap) { return pTMXTiledMap.getTMXTileProperties(mGlobalTileID); }
}
