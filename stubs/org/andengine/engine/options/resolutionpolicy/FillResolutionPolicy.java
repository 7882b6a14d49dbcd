// Stand-in for AndEngine's org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy: fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
