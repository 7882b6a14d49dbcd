// Stand-in for AndEngine's org.andengine.entity.modifier.AlphaModifier: moves the entity's alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
    public AlphaModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

    public AlphaModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        super(pDuration, pFrom, pTo, pListener);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) { pItem.setAlpha(pValue); }
}
