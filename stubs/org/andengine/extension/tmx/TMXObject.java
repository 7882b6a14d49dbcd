// Stand-in for AndEngine's org.andengine.extension.tmx.TMXObject: an object of an object group, in TMX pixels (y down).
package org.andengine.extension.tmx;

public class TMXObject {
    private final String mName, mType;
    private final int mX, mY, mWidth, mHeight;
    private final TMXProperties<TMXObjectProperty> mTMXObjectProperties = new TMXProperties<>();

    public TMXObject(String pName, String pType, int pX, int pY, int pWidth, int pHeight) {
        mName = pName;
        mType = pType;
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public String getName() { return mName; }
    public String getType() { return mType; }
    public int getX() { return mX; }
    public int getY() { return mY; }
    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public TMXProperties<TMXObjectProperty> getTMXObjectProperties() { return mTMXObjectProperties; }
}
