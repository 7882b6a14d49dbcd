// Stand-in for AndEngine's org.andengine.ui.IGameInterface: the callbacks a game activity gives, in the order they run.
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

import java.io.IOException;

public interface IGameInterface {
    EngineOptions onCreateEngineOptions();
    Engine onCreateEngine(EngineOptions pEngineOptions);
    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;
    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;
    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;
    void onGameCreated();
    void onResumeGame();
    void onPauseGame();
    void onDestroyResources() throws IOException;
    void onGameDestroyed();

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
