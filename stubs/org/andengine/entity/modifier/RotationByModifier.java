// Stand-in for AndEngine's org.andengine.entity.modifier.RotationByModifier: turns the entity by an angle from where it stands.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends EntityModifier {
    private final float mRotation;
    private float mLastValue;

    public RotationByModifier(float pDuration, float pRotation) { this(pDuration, pRotation, null); }

    public RotationByModifier(float pDuration, float pRotation, IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mRotation = pRotation;
    }

    @Override
    protected void onStarted(IEntity pItem) { mLastValue = 0; }

    @Override
    protected void onValue(IEntity pItem, float pPercentage) {
        float value = mRotation * pPercentage;
        pItem.setRotation(pItem.getRotation() + value - mLastValue);
        mLastValue = value;
    }
}
