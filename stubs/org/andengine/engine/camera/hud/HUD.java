// Stand-in for AndEngine's org.andengine.engine.camera.hud.HUD: the camera scene that a camera shows above its scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() {
        setBackgroundEnabled(false);
    }
}
