// Stand-in for AndEngine's org.andengine.extension.physics.box2d.util.constants.PhysicsConstants: 32 pixels to the metre.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
    float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
