// Stand-in for AndEngine's org.andengine.entity.modifier.MoveYModifier: moves the entity's y position from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

    public MoveYModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        super(pDuration, pFrom, pTo, pListener);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) { pItem.setY(pValue); }
}
