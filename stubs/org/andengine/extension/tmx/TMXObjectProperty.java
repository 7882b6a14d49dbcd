// Stand-in for AndEngine's org.andengine.extension.tmx.TMXObjectProperty: an object's property.
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
    public TMXObjectProperty(String pName, String pValue) { super(pName, pValue); }
}
