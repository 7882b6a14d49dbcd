// Stand-in for AndEngine's org.andengine.entity.modifier.MoveXModifier: moves the entity's x position from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
    public MoveXModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

    public MoveXModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        super(pDuration, pFrom, pTo, pListener);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) { pItem.setX(pValue); }
}
