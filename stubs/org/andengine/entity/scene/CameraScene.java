// Stand-in for AndEngine's org.andengine.entity.scene.CameraScene: a scene fixed to the camera; its children are placed in camera coordinates (0,0 = the camera's bottom-left), so touches are turned from scene into camera coordinates.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
    protected Camera mCamera;

    public CameraScene() {
    }

    public CameraScene(Camera pCamera) { mCamera = pCamera; }

    public Camera getCamera() { return mCamera; }
    public void setCamera(Camera pCamera) { mCamera = pCamera; }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mCamera == null) return false;
        return super.onSceneTouchEvent(pSceneTouchEvent.at(pSceneTouchEvent.getX() - mCamera.getXMin(), pSceneTouchEvent.getY() - mCamera.getYMin()));
    }
}
