// Stand-in for AndEngine's org.andengine.entity.modifier.SingleValueSpanEntityModifier: moves one value linearly from a start to an end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
    protected final float mFromValue, mToValue;

    protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected void onValue(IEntity pItem, float pPercentage) { onSetValue(pItem, mFromValue + (mToValue - mFromValue) * pPercentage); }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
