// Stand-in for AndEngine's org.andengine.entity.modifier.ColorModifier: moves the entity's red, green and blue between two colours.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorModifier extends EntityModifier {
    private final Color mFrom, mTo;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) { this(pDuration, pFromColor, pToColor, null); }

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor, IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFrom = new Color(pFromColor);
        mTo = new Color(pToColor);
    }

    @Override
    protected void onValue(IEntity pItem, float p) {
        pItem.setColor(mFrom.getRed() + (mTo.getRed() - mFrom.getRed()) * p, mFrom.getGreen() + (mTo.getGreen() - mFrom.getGreen()) * p,
                mFrom.getBlue() + (mTo.getBlue() - mFrom.getBlue()) * p);
    }
}
