// Stand-in for AndEngine's org.andengine.extension.tmx.TMXTileProperty: a tile's property.
package org.andengine.extension.tmx;

public class TMXTileProperty extends TMXProperty {
    public TMXTileProperty(String pName, String pValue) { super(pName, pValue); }
}
