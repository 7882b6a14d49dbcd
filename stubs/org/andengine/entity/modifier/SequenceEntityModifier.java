// Stand-in for AndEngine's org.andengine.entity.modifier.SequenceEntityModifier: runs its modifiers one after another, handing time left over by one to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(IEntityModifier... pModifiers) { this(null, pModifiers); }

    public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
        super(sum(pModifiers), pListener);
        mModifiers = pModifiers;
    }

    private static float sum(IEntityModifier[] pModifiers) {
        float d = 0;
        for (IEntityModifier m : pModifiers) d += m.getDuration();
        return d;
    }

    @Override
    protected float advance(float pSecondsElapsed, IEntity pItem) {
        float left = pSecondsElapsed;
        while (mCurrent < mModifiers.length) {
            left -= mModifiers[mCurrent].onUpdate(left, pItem);
            if (!mModifiers[mCurrent].isFinished()) break;
            mCurrent++;
        }
        return pSecondsElapsed - left;
    }

    @Override
    protected boolean isDone() { return mCurrent >= mModifiers.length; }

    @Override
    public void reset() {
        super.reset();
        mCurrent = 0;
        for (IEntityModifier m : mModifiers) m.reset();
    }
}
