// Stand-in for AndEngine's org.andengine.extension.physics.box2d.PhysicsConnector: puts its entity where its body is after each step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/** Pixels = metres x 32; the entity's position is its centre; the entity turns with the body when asked. */
public class PhysicsConnector implements IUpdateHandler, PhysicsConstants {
    protected final IEntity mEntity;
    protected final Body mBody;
    protected final boolean mUpdatePosition, mUpdateRotation;
    protected final float mPixelToMeterRatio;

    public PhysicsConnector(IEntity pEntity, Body pBody) { this(pEntity, pBody, true, true); }

    public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        this(pEntity, pBody, pUpdatePosition, pUpdateRotation, PIXEL_TO_METER_RATIO_DEFAULT);
    }

    public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation, float pPixelToMeterRatio) {
        mEntity = pEntity;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
        mPixelToMeterRatio = pPixelToMeterRatio;
    }

    public IEntity getEntity() { return mEntity; }
    public IEntity getShape() { return mEntity; }
    public Body getBody() { return mBody; }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mUpdatePosition) {
            Vector2 position = mBody.getPosition();
            mEntity.setPosition(position.x * mPixelToMeterRatio, position.y * mPixelToMeterRatio);
        }
        if (mUpdateRotation) mEntity.setRotation((float) -Math.toDegrees(mBody.getAngle()));
    }

    @Override
    public void reset() {
    }
}
