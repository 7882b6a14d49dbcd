// Stand-in for AndEngine's org.andengine.extension.tmx.TMXObjectGroup: a named group of objects, in file order.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final String mName;
    private final ArrayList<TMXObject> mTMXObjects = new ArrayList<>();

    public TMXObjectGroup(String pName) { mName = pName; }

    public String getName() { return mName; }
    public ArrayList<TMXObject> getTMXObjects() { return mTMXObjects; }
}
