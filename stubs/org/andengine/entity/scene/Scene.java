// Stand-in for AndEngine's org.andengine.entity.scene.Scene: the root of an entity tree, with a child scene and touch areas.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/** The child scene may be modal for update and touch; registered touch areas get touches by hit test, last registered first. */
public class Scene extends Entity {
    protected Scene mParentScene, mChildScene;
    private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
    private boolean mBackgroundEnabled = true, mTouchAreaBindingOnActionDownEnabled;
    protected final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private ITouchArea mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public Scene() {
    }

    // ---- child scene ----
    public Scene getChildScene() { return mChildScene; }
    public boolean hasChildScene() { return mChildScene != null; }
    public Scene getParentScene() { return mParentScene; }
    public void setParentScene(Scene pParentScene) { mParentScene = pParentScene; }
    public void setChildScene(Scene pChildScene) { setChildScene(pChildScene, false, false, false); }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        pChildScene.setParentScene(this);
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() { mChildScene = null; }

    /** Closes this scene's child scene and removes this scene from its parent scene. */
    public void back() {
        clearChildScene();
        if (mParentScene != null) {
            mParentScene.clearChildScene();
            mParentScene = null;
        }
    }

    public boolean isBackgroundEnabled() { return mBackgroundEnabled; }
    public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }

    /** The scene's own update stops while a modal-update child scene shows; the child scene is updated after it. */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        Scene child = mChildScene;
        if (child == null || !mChildSceneModalUpdate) super.onManagedUpdate(pSecondsElapsed);
        if (child != null && child == mChildScene) child.onUpdate(pSecondsElapsed);
    }

    // ---- touch ----
    public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public List<ITouchArea> getTouchAreas() { return mTouchAreas; }
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }
    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

    /**
     * A touch in scene coordinates: the child scene first (a modal-touch child takes it all), then the touch areas under it;
     * with binding on, the area that took ACTION_DOWN also gets the MOVE and UP that follow, wherever they are.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        Scene child = mChildScene;
        if (child != null && (child.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) return true;
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        if (mTouchAreaBindingOnActionDownEnabled && mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            ITouchArea bound = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) mBoundTouchArea = null;
            if (mTouchAreas.contains(bound)) {
                touchArea(pSceneTouchEvent, bound, x, y);
                return true;
            }
        }
        ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            if (areas[i].contains(x, y) && touchArea(pSceneTouchEvent, areas[i], x, y)) {
                if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) mBoundTouchArea = areas[i];
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    /** Hands a touch to an area with its local coordinates (origin at the area's bottom-left). */
    protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pLocalX, float pLocalY) {
        return pTouchArea.onAreaTouched(pSceneTouchEvent, pLocalX, pLocalY);
    }

    private boolean touchArea(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pX, float pY) {
        float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
    }
}
