// Stand-in for AndEngine's org.andengine.entity.modifier.LoopEntityModifier: restarts its modifier (whose own listener hears every round) forever or a given number of times; its listener hears the start once and the end after the last round.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    public static final int LOOP_CONTINUOUS = -1;
    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(IEntityModifier pModifier) { this(pModifier, LOOP_CONTINUOUS); }
    public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) { this(pModifier, pLoopCount, null); }

    public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
        super(pLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, pListener);
        mModifier = pModifier;
        mLoopCount = pLoopCount;
    }

    @Override
    protected float advance(float pSecondsElapsed, IEntity pItem) {
        float left = pSecondsElapsed;
        while (!isDone()) {
            float used = mModifier.onUpdate(left, pItem);
            left -= used;
            if (!mModifier.isFinished()) break;
            mLoop++;
            if (isDone()) break;
            mModifier.reset();
            if (used <= 0) break;
        }
        return pSecondsElapsed - left;
    }

    @Override
    protected boolean isDone() { return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount; }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }
}
