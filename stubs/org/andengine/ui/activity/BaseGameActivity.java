// Stand-in for AndEngine's org.andengine.ui.activity.BaseGameActivity: an Activity that builds the Engine, runs the game's create callbacks and updates the engine from the main Looper.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

import java.io.IOException;

/**
 * onCreate builds the Engine from the subclass's options and runs onCreateResources, onCreateScene and onPopulateScene through
 * their callbacks; while resumed the engine is updated every 16 ms from the main Looper (under Robolectric, as the looper idles).
 * Touches go to the engine; keys reach onKeyDown as in any Activity.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    /** Milliseconds between two engine updates. */
    public static final long UPDATE_INTERVAL_MS = 16;
    protected Engine mEngine;
    private boolean mGameCreated, mResumed;
    private long mLastUpdate;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mEngine.onUpdate((now - mLastUpdate) * 1000000L);
            mLastUpdate = now;
            mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        try {
            onCreateResources(() -> {
                try {
                    onCreateScene(pScene -> {
                        mEngine.setScene(pScene);
                        try {
                            onPopulateScene(pScene, () -> {
                                mGameCreated = true;
                                onGameCreated();
                                if (mResumed) onResumeGame();
                            });
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    });
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) { return new Engine(pEngineOptions); }

    @Override
    public void onGameCreated() { }

    @Override
    public void onResumeGame() {
        mEngine.start();
        mLastUpdate = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mUpdate);
        mHandler.postDelayed(mUpdate, UPDATE_INTERVAL_MS);
    }

    @Override
    public void onPauseGame() {
        mHandler.removeCallbacks(mUpdate);
        mEngine.stop();
    }

    @Override
    public void onDestroyResources() throws IOException { }

    @Override
    public void onGameDestroyed() { }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (mGameCreated) onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        if (mGameCreated) onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mUpdate);
        try {
            onDestroyResources();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        onGameDestroyed();
        mEngine.stop();
    }

    /** A touch on the activity, in pixels of the camera's view (y down), goes to the engine. */
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        return mEngine.onTouchEvent(TouchEvent.obtain(pEvent.getX(), pEvent.getY(), pEvent.getActionMasked(), pEvent.getPointerId(0), pEvent))
                || super.onTouchEvent(pEvent);
    }

    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public void runOnUpdateThread(Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }
}
