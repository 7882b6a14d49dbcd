// Stand-in for AndEngine's org.andengine.engine.handler.UpdateHandlerList: handlers that may add or remove handlers while they run.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler h : toArray(new IUpdateHandler[0])) {
            if (contains(h)) h.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        for (IUpdateHandler h : toArray(new IUpdateHandler[0])) h.reset();
    }
}
