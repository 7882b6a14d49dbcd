// Stand-in for AndEngine's org.andengine.engine.handler.IUpdateHandler: called on each engine update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
    void reset();
}
