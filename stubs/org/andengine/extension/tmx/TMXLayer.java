// Stand-in for AndEngine's org.andengine.extension.tmx.TMXLayer: an entity the size of the map holding its tiles; row 0 is the top row.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final String mName;
    private final TMXTile[][] mTMXTiles;

    public TMXLayer(String pName, int pTileColumns, int pTileRows, int pTileWidth, int pTileHeight) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
        mName = pName;
        mTMXTiles = new TMXTile[pTileRows][pTileColumns];
    }

    public String getName() { return mName; }
    public int getTileColumns() { return mTMXTiles.length == 0 ? 0 : mTMXTiles[0].length; }
    public int getTileRows() { return mTMXTiles.length; }
    public TMXTile[][] getTMXTiles() { return mTMXTiles; }
    public TMXTile getTMXTile(int pTileColumn, int pTileRow) { return mTMXTiles[pTileRow][pTileColumn]; }

    /** The tile under a point in scene coordinates, or null outside the layer. */
    public TMXTile getTMXTileAt(float pX, float pY) {
        float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        int column = (int) Math.floor(local[0] / (getWidth() / getTileColumns()));
        int row = (int) Math.floor((getHeight() - local[1]) / (getHeight() / getTileRows()));
        return column < 0 || row < 0 || column >= getTileColumns() || row >= getTileRows() ? null : mTMXTiles[row][column];
    }

    void setTMXTile(TMXTile pTile) { mTMXTiles[pTile.getTileRow()][pTile.getTileColumn()] = pTile; }
}
