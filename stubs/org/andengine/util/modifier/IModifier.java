// Stand-in for AndEngine's org.andengine.util.modifier.IModifier: something that changes an item over a duration.
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to the given seconds; returns the seconds used (the rest goes to what follows). */
    float onUpdate(float pSecondsElapsed, T pItem);
    void reset();
    boolean isFinished();
    float getDuration();
}
