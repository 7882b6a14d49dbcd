// Stand-in for AndEngine's org.andengine.engine.camera.BoundCamera: a camera whose centre is kept inside bounds when they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) { super(pX, pY, pWidth, pHeight); }

    public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundMinX, float pBoundMaxX, float pBoundMinY, float pBoundMaxY) {
        super(pX, pY, pWidth, pHeight);
        setBounds(pBoundMinX, pBoundMinY, pBoundMaxX, pBoundMaxY);
        mBoundsEnabled = true;
    }

    public boolean isBoundsEnabled() { return mBoundsEnabled; }
    public float getBoundsXMin() { return mBoundsXMin; }
    public float getBoundsXMax() { return mBoundsXMax; }
    public float getBoundsYMin() { return mBoundsYMin; }
    public float getBoundsYMax() { return mBoundsYMax; }
    public float getBoundsWidth() { return mBoundsXMax - mBoundsXMin; }
    public float getBoundsHeight() { return mBoundsYMax - mBoundsYMin; }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
        ensureInBounds();
    }

    public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
        ensureInBounds();
    }

    @Override
    public void setCenter(float pCenterX, float pCenterY) {
        super.setCenter(pCenterX, pCenterY);
        ensureInBounds();
    }

    /** Within the bounds on each axis; centred on them where the bounds are smaller than the view. */
    protected void ensureInBounds() {
        if (!mBoundsEnabled) return;
        super.setCenter(clamp(getCenterX(), getWidth(), mBoundsXMin, mBoundsXMax), clamp(getCenterY(), getHeight(), mBoundsYMin, mBoundsYMax));
    }

    private static float clamp(float pCenter, float pSize, float pMin, float pMax) {
        if (pMax - pMin < pSize) return (pMin + pMax) * 0.5f;
        return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
    }
}
