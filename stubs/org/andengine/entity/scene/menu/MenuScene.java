// Stand-in for AndEngine's org.andengine.entity.scene.menu.MenuScene: a camera scene of menu items; touching an item selects it, releasing it tells the IOnMenuItemClickListener.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class MenuScene extends CameraScene {
    private final List<IMenuItem> mMenuItems = new ArrayList<>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(Camera pCamera) {
        super(pCamera);
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
        registerTouchArea(pMenuItem);
    }

    public int getMenuItemCount() { return mMenuItems.size(); }
    public IMenuItem getMenuItem(int pIndex) { return mMenuItems.get(pIndex); }
    public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) { mOnMenuItemClickListener = pListener; }

    /** Nothing is animated; the items keep the positions they are given. */
    public void buildAnimations() {
    }

    @Override
    protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pLocalX, float pLocalY) {
        IMenuItem item = (IMenuItem) pTouchArea;
        if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
            if (mSelectedMenuItem != item) {
                if (mSelectedMenuItem != null) mSelectedMenuItem.onUnselected();
                mSelectedMenuItem = item;
                item.onSelected();
            }
            return true;
        }
        if (mSelectedMenuItem != null) mSelectedMenuItem.onUnselected();
        mSelectedMenuItem = null;
        return pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClicked(this, item, pLocalX, pLocalY);
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
