// Stand-in for AndEngine's org.andengine.entity.modifier.DelayModifier: changes nothing; just takes its time.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
    public DelayModifier(float pDuration) { this(pDuration, null); }
    public DelayModifier(float pDuration, IEntityModifierListener pListener) { super(pDuration, pListener); }
}
