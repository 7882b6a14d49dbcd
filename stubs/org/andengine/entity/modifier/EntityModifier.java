// Stand-in for AndEngine's org.andengine.entity.modifier.EntityModifier: runs over its duration as its entity updates; tells its listener when it starts (first update) and finishes; reset() lets it run again.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    protected final float mDuration;
    protected float mSecondsElapsed;
    protected boolean mStarted, mFinished;
    protected IEntityModifierListener mListener;

    protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
        mDuration = pDuration;
        mListener = pListener;
    }

    public float getDuration() { return mDuration; }
    public boolean isFinished() { return mFinished; }
    public void setEntityModifierListener(IEntityModifierListener pListener) { mListener = pListener; }

    public void reset() {
        mSecondsElapsed = 0;
        mStarted = mFinished = false;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) return 0;
        if (!mStarted) {
            mStarted = true;
            onStarted(pItem);
            if (mListener != null) mListener.onModifierStarted(this, pItem);
        }
        float used = advance(pSecondsElapsed, pItem);
        if (isDone() && !mFinished) {
            mFinished = true;
            if (mListener != null) mListener.onModifierFinished(this, pItem);
        }
        return used;
    }

    protected void onStarted(IEntity pItem) {
    }

    /** Moves on by up to pSecondsElapsed; returns the seconds used. */
    protected float advance(float pSecondsElapsed, IEntity pItem) {
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onValue(pItem, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
        return used;
    }

    protected boolean isDone() { return mSecondsElapsed >= mDuration; }

    /** Sets the entity's property for the share of the duration that has passed (0..1). */
    protected void onValue(IEntity pItem, float pPercentage) {
    }
}
