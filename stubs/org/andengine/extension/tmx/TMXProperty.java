// Stand-in for AndEngine's org.andengine.extension.tmx.TMXProperty: a name and value from a TMX <property>.
package org.andengine.extension.tmx;

public class TMXProperty {
    private final String mName, mValue;

    public TMXProperty(String pName, String pValue) {
        mName = pName;
        mValue = pValue;
    }

    public String getName() { return mName; }
    public String getValue() { return mValue; }

    @Override
    public String toString() { return mName + "='" + mValue + "'"; }
}
