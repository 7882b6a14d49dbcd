// Stand-in for AndEngine's org.andengine.extension.tmx.TMXTiledMap: an orthogonal map as an entity (its layers are its children), with its tilesets, object groups and properties in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap extends org.andengine.entity.Entity {
    private final String mOrientation;
    private final int mTileColumns, mTileRows, mTileWidth, mTileHeight;
    private final ArrayList<TMXTileSet> mTMXTileSets = new ArrayList<>();
    private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<>();
    private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<>();
    private final TMXProperties<TMXTiledMapProperty> mTMXTiledMapProperties = new TMXProperties<>();

    public TMXTiledMap(String pOrientation, int pTileColumns, int pTileRows, int pTileWidth, int pTileHeight) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
        mOrientation = pOrientation;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
    }

    public String getOrientation() { return mOrientation; }
    public int getTileColumns() { return mTileColumns; }
    public int getTileRows() { return mTileRows; }
    public int getTileWidth() { return mTileWidth; }
    public int getTileHeight() { return mTileHeight; }
    public ArrayList<TMXTileSet> getTMXTileSets() { return mTMXTileSets; }
    public ArrayList<TMXLayer> getTMXLayers() { return mTMXLayers; }
    public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mTMXObjectGroups; }
    public TMXProperties<TMXTiledMapProperty> getTMXTiledMapProperties() { return mTMXTiledMapProperties; }

    /** The properties of the tile with this global id, or null. */
    public TMXProperties<TMXTileProperty> getTMXTileProperties(int pGlobalTileID) {
        for (int i = mTMXTileSets.size() - 1; i >= 0; i--) {
            TMXTileSet set = mTMXTileSets.get(i);
            if (pGlobalTileID >= set.getFirstGlobalTileID()) return set.getTMXTileProperties(pGlobalTileID - set.getFirstGlobalTileID());
        }
        return null;
    }

    void addTMXLayer(TMXLayer pLayer) {
        mTMXLayers.add(pLayer);
        attachChild(pLayer);
    }
}
