// Stand-in for AndEngine's org.andengine.entity.modifier.ScaleModifier: moves the entity's scale from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
    public ScaleModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

    public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        super(pDuration, pFrom, pTo, pListener);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) { pItem.setScale(pValue); }
}
