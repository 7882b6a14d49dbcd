// Stand-in for AndEngine's org.andengine.engine.Engine: scene, camera, managers and the update step; nothing is drawn.
package org.andengine.engine;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/** Each update runs the queued runnables, the engine's update handlers, the camera (HUD, chase) and the scene. */
public class Engine {
    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private Scene mScene;
    private boolean mRunning;
    private long mSecondsElapsedTotal;
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
    }

    public EngineOptions getEngineOptions() { return mEngineOptions; }
    public Camera getCamera() { return mCamera; }
    public Scene getScene() { return mScene; }
    public void setScene(Scene pScene) { mScene = pScene; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public SoundManager getSoundManager() { return mSoundManager; }

    public boolean isRunning() { return mRunning; }
    public void start() { mRunning = true; }
    public void stop() { mRunning = false; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

    /** Runs the runnable at the start of the next update. */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void onUpdate(long pNanosecondsElapsed) {
        float seconds = pNanosecondsElapsed / 1e9f;
        mSecondsElapsedTotal += pNanosecondsElapsed;
        List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable r : runnables) r.run();
        mUpdateHandlers.onUpdate(seconds);
        mCamera.onUpdate(seconds);
        if (mScene != null) mScene.onUpdate(seconds);
    }

    public float getSecondsElapsedTotal() { return mSecondsElapsedTotal / 1e9f; }

    /**
     * A touch in surface coordinates (pixels of the camera's view, y down, as Android gives them): the HUD hears it first,
     * then the scene, in scene coordinates.
     */
    public boolean onTouchEvent(TouchEvent pSurfaceTouchEvent) {
        TouchEvent scene = pSurfaceTouchEvent.at(mCamera.getXMin() + pSurfaceTouchEvent.getX(), mCamera.getYMax() - pSurfaceTouchEvent.getY());
        if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(scene)) return true;
        return mScene != null && mScene.onSceneTouchEvent(scene);
    }
}
