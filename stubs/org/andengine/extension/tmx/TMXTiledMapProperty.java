// Stand-in for AndEngine's org.andengine.extension.tmx.TMXTiledMapProperty: the map's property.
package org.andengine.extension.tmx;

public class TMXTiledMapProperty extends TMXProperty {
    public TMXTiledMapProperty(String pName, String pValue) { super(pName, pValue); }
}
