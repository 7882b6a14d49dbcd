// Stand-in for AndEngine's org.andengine.extension.physics.box2d.FixedStepPhysicsWorld: steps the world in fixed steps of 1/stepsPerSecond s as the elapsed time adds up, then runs the PhysicsConnectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private final float mStepLength;
    private final int mMaximumStepsPerUpdate;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
        this(pStepsPerSecond, pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
    }

    public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
        this(pStepsPerSecond, Integer.MAX_VALUE, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
    }

    public FixedStepPhysicsWorld(int pStepsPerSecond, int pMaximumStepsPerUpdate, Vector2 pGravity, boolean pAllowSleep,
            int pVelocityIterations, int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        mStepLength = 1.0f / pStepsPerSecond;
        mMaximumStepsPerUpdate = pMaximumStepsPerUpdate;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        for (int steps = 0; mSecondsElapsedAccumulator >= mStepLength && steps < mMaximumStepsPerUpdate; steps++) {
            mWorld.step(mStepLength, mVelocityIterations, mPositionIterations);
            mSecondsElapsedAccumulator -= mStepLength;
        }
        updatePhysicsConnectors(pSecondsElapsed);
    }
}
