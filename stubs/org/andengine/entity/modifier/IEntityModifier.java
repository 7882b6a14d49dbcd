// Stand-in for AndEngine's org.andengine.entity.modifier.IEntityModifier: a modifier of an entity, with its listener type.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
    void setEntityModifierListener(IEntityModifierListener pListener);

    interface IEntityModifierListener {
        void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);
        void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
    }
}
