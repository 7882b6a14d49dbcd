// Stand-in for AndEngine's org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator: wraps a menu item (as its only child, filling it) and scales it while it is selected.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedScale, mUnselectedScale;

    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
        mMenuItem = pMenuItem;
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
        pMenuItem.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        attachChild(pMenuItem);
        setScale(pUnselectedScale);
    }

    public IMenuItem getMenuItem() { return mMenuItem; }
    public int getID() { return mMenuItem.getID(); }

    public void onSelected() {
        setScale(mSelectedScale);
        mMenuItem.onSelected();
    }

    public void onUnselected() {
        setScale(mUnselectedScale);
        mMenuItem.onUnselected();
    }

    public boolean contains(float pX, float pY) { return Shape.contains(this, pX, pY); }
    public float[] getSceneVertices() { return Shape.getSceneVertices(this); }
    public boolean collidesWith(IShape pOtherShape) { return mMenuItem.collidesWith(pOtherShape); }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
