// Stand-in for AndEngine's org.andengine.entity.sprite.AnimatedSprite: steps through tiles by frame durations (ms) on update; 0 ms frames are skipped; loops a given number of times or forever and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    public static final int LOOP_CONTINUOUSLY = -1;
    private long[] mFrameDurations;
    private int mFirstTile, mFrame, mLoopCount, mRemainingLoopCount, mAnimation;
    private long mTotalDuration;
    private float mElapsedMs;
    private boolean mRunning, mStarted;
    private IAnimationListener mListener;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public boolean isAnimationRunning() { return mRunning; }

    /** Every tile for the same duration, looping. */
    public void animate(long pFrameDurationEach) {
        long[] durations = new long[getTileCount()];
        java.util.Arrays.fill(durations, pFrameDurationEach);
        animate(durations);
    }

    public void animate(long[] pFrameDurations) { animate(pFrameDurations, true); }
    public void animate(long[] pFrameDurations, boolean pLoop) { animate(pFrameDurations, pLoop, null); }

    public void animate(long[] pFrameDurations, boolean pLoop, IAnimationListener pListener) {
        animate(pFrameDurations, 0, pLoop ? LOOP_CONTINUOUSLY : 0, pListener);
    }

    public void animate(long[] pFrameDurations, int pLoopCount, IAnimationListener pListener) {
        animate(pFrameDurations, 0, pLoopCount, pListener);
    }

    /** Tiles pFirstTileIndex..pLastTileIndex, one duration each. */
    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        if (pLastTileIndex - pFirstTileIndex + 1 != pFrameDurations.length)
            throw new IllegalArgumentException("frame durations don't match the tiles " + pFirstTileIndex + ".." + pLastTileIndex);
        animate(pFrameDurations, pFirstTileIndex, pLoop ? LOOP_CONTINUOUSLY : 0, null);
    }

    /** pLoopCount: 0 plays once, n plays n+1 times, LOOP_CONTINUOUSLY forever. */
    private void animate(long[] pFrameDurations, int pFirstTile, int pLoopCount, IAnimationListener pListener) {
        mFrameDurations = pFrameDurations.clone();
        mFirstTile = pFirstTile;
        mLoopCount = mRemainingLoopCount = pLoopCount;
        mListener = pListener;
        mTotalDuration = 0;
        for (long d : pFrameDurations) mTotalDuration += d;
        mElapsedMs = 0;
        mStarted = false;
        mRunning = true;
        mAnimation++;
        mFrame = frameAt(0);
        super.setCurrentTileIndex(mFirstTile + mFrame);
    }

    public void stopAnimation() {
        mRunning = false;
        mAnimation++;
    }

    public void stopAnimation(int pTileIndex) {
        stopAnimation();
        setCurrentTileIndex(pTileIndex);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mRunning) advance(pSecondsElapsed * 1000);
    }

    /** Index of the frame shown at the given time into one loop: the first whose end lies beyond it. */
    private int frameAt(float pMs) {
        long end = 0;
        for (int i = 0; i < mFrameDurations.length; i++) {
            end += mFrameDurations[i];
            if (end > pMs) return i;
        }
        return mFrameDurations.length - 1;
    }

    private void advance(float pMs) {
        int animation = mAnimation;
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) mListener.onAnimationStarted(this, mLoopCount);
            if (animation != mAnimation) return;
        }
        mElapsedMs += pMs;
        while (mElapsedMs >= mTotalDuration) {
            if (mLoopCount != LOOP_CONTINUOUSLY) mRemainingLoopCount--;
            if (mRemainingLoopCount < 0 && mLoopCount != LOOP_CONTINUOUSLY) {
                mRunning = false;
                showFrame(mFrameDurations.length - 1, animation);
                if (animation != mAnimation) return;
                if (mListener != null) mListener.onAnimationFinished(this);
                return;
            }
            if (mTotalDuration == 0) { mElapsedMs = 0; break; }
            mElapsedMs -= mTotalDuration;
            if (mListener != null) mListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
            if (animation != mAnimation) return;
        }
        showFrame(frameAt(mElapsedMs), animation);
    }

    private void showFrame(int pFrame, int pAnimation) {
        if (pFrame == mFrame) return;
        int old = mFrame;
        mFrame = pFrame;
        super.setCurrentTileIndex(mFirstTile + pFrame);
        if (mListener != null && pAnimation == mAnimation) mListener.onAnimationFrameChanged(this, old, pFrame);
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
