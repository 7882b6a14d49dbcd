// Stand-in for AndEngine's org.andengine.engine.LimitedFPSEngine: an Engine; the activity's loop already runs at a fixed rate.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
    public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        super(pEngineOptions);
    }
}
