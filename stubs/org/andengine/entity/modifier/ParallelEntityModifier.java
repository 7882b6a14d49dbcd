// Stand-in for AndEngine's org.andengine.entity.modifier.ParallelEntityModifier: runs its modifiers together until all are done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;

    public ParallelEntityModifier(IEntityModifier... pModifiers) { this(null, pModifiers); }

    public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
        super(longest(pModifiers), pListener);
        mModifiers = pModifiers;
    }

    private static float longest(IEntityModifier[] pModifiers) {
        float d = 0;
        for (IEntityModifier m : pModifiers) d = Math.max(d, m.getDuration());
        return d;
    }

    @Override
    protected float advance(float pSecondsElapsed, IEntity pItem) {
        float used = 0;
        for (IEntityModifier m : mModifiers) used = Math.max(used, m.onUpdate(pSecondsElapsed, pItem));
        return used;
    }

    @Override
    protected boolean isDone() {
        for (IEntityModifier m : mModifiers) if (!m.isFinished()) return false;
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        for (IEntityModifier m : mModifiers) m.reset();
    }
}
