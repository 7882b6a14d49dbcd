// Stand-in for AndEngine's org.andengine.engine.camera.Camera: the visible rectangle of the scene (y up); it updates its HUD and centres on its chase entity each update.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
    protected float mXMin, mXMax, mYMin, mYMax;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getWidth() { return mXMax - mXMin; }
    public float getHeight() { return mYMax - mYMin; }
    public float getCenterX() { return (mXMin + mXMax) * 0.5f; }
    public float getCenterY() { return (mYMin + mYMax) * 0.5f; }

    public void setCenter(float pCenterX, float pCenterY) {
        float dx = pCenterX - getCenterX(), dy = pCenterY - getCenterY();
        mXMin += dx;
        mXMax += dx;
        mYMin += dy;
        mYMax += dy;
    }

    public void offsetCenter(float pX, float pY) { setCenter(getCenterX() + pX, getCenterY() + pY); }

    public HUD getHUD() { return mHUD; }
    public boolean hasHUD() { return mHUD != null; }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
        if (pHUD != null) pHUD.setCamera(this);
    }

    public IEntity getChaseEntity() { return mChaseEntity; }
    public void setChaseEntity(IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

    public void updateChaseEntity() {
        if (mChaseEntity != null) {
            float[] c = mChaseEntity.getSceneCenterCoordinates();
            setCenter(c[0], c[1]);
        }
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
        updateChaseEntity();
    }
}
