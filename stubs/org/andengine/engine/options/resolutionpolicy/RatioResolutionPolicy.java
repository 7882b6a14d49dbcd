// Stand-in for AndEngine's org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy: keeps an aspect ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(float pRatio) { mRatio = pRatio; }
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) { this(pWidthRatio / pHeightRatio); }

    public float getRatio() { return mRatio; }
}
