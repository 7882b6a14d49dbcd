// Stand-in for AndEngine's org.andengine.engine.options.resolutionpolicy.IResolutionPolicy: how the view is fitted to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
