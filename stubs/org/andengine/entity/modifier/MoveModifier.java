// Stand-in for AndEngine's org.andengine.entity.modifier.MoveModifier: moves the entity in a straight line between two points.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
    private final float mFromX, mFromY, mToX, mToY;

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) { this(pDuration, pFromX, pFromY, pToX, pToY, null); }

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromX = pFromX;
        mFromY = pFromY;
        mToX = pToX;
        mToY = pToY;
    }

    @Override
    protected void onValue(IEntity pItem, float p) { pItem.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p); }
}
