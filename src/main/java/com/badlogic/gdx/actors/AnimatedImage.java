package com.badlogic.gdx.actors;

import app.check.Sentinel;
import com.badlogic.gdx.callback.BiCallback;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.v.a.b_2;
import com.badlogic.gdx.v.a.i;

public class AnimatedImage extends b_2 {
    protected r[] frames;
    protected float frameDuration;
    protected float stateTime;
    protected int frameIndex;
    protected int frameCount = 1;
    protected boolean looping = true;
    protected boolean playing = true;
    protected boolean removeOnFinish = false;
    protected Callback<AnimatedImage> finishListener;
    protected Callback<AnimatedImage> stopListener;
    public BiCallback<AnimatedImage, Integer> frameChangedSignal;

    public AnimatedImage() {
        super();
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        a(i.disabled);
    }

    public void setRemoveOnFinish(boolean removeOnFinish) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.removeOnFinish = removeOnFinish;
    }

    public void setFinishListener(Callback<AnimatedImage> listener) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        finishListener = listener;
    }

    public void setPlaying(boolean playing) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.playing = playing;
    }

    public void setLooping(boolean looping) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.looping = looping;
    }

    public void setFrames(com.badlogic.gdx.utils.Array<r> regions, float frameDuration) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        frameCount = regions.size;
        frames = new r[frameCount];
        this.frameDuration = frameDuration;
        stateTime = 0.0F;
        frameIndex = 0;
        for (int i = 0; i < regions.size; i++) frames[i] = regions.get(i);
        a(frames[0].r(), frames[0].s());
    }

    public void setFrameIndex(int index) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        if (index < 0) {
            index = 0;
        }
        frameIndex = index >= frames.length ? frames.length - 1 : index;
        stateTime = 0;
    }

    // one frame per frameDuration; after the last frame it either loops or stops
    @Override
    public void a(float delta) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        super.a(delta);
        if (playing && frames != null) {
            stateTime += delta;
            if (stateTime >= frameDuration) {
                stateTime = 0.0F;
                if (frameIndex < frameCount - 1) {
                    frameIndex++;
                } else {
                    if (finishListener != null) {
                        finishListener.call(this);
                    }
                    if (!looping) {
                        playing = false;
                        finish();
                        return;
                    } else {
                        frameIndex = 0;
                    }
                }
                if (frameChangedSignal != null) {
                    frameChangedSignal.call(this, frameIndex);
                }
            }
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        if (frames != null) {
            com.badlogic.gdx.x.g.a(batch, parentAlpha, frames[frameIndex], this);
        }
    }

    public void finish() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        if (stopListener != null) {
            stopListener.call(this);
        }
        if (removeOnFinish) {
            l_();
        }
    }

    public void reset() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        stateTime = 0.0F;
        frameIndex = 0;
    }

    public void restart() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        reset();
        playing = true;
    }

    /** mirrored left to right */
    public void setFlipped(boolean flipped) {
        setScaleX(flipped ? -1 : 1);
    }

    public void setFrameDuration(float frameDuration) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.frameDuration = frameDuration;
    }
}
