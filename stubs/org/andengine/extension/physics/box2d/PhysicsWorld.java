// Stand-in for AndEngine's org.andengine.extension.physics.box2d.PhysicsWorld: an update handler around a Box2D World; each update steps the world by the elapsed time, then runs the registered PhysicsConnectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhysicsWorld implements IUpdateHandler {
    public static final int VELOCITY_ITERATIONS_DEFAULT = 8, POSITION_ITERATIONS_DEFAULT = 8;
    protected final World mWorld;
    protected final int mVelocityIterations, mPositionIterations;
    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
        this(pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
    }

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep);
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    public World getWorld() { return mWorld; }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
        updatePhysicsConnectors(pSecondsElapsed);
    }

    protected void updatePhysicsConnectors(float pSecondsElapsed) {
        for (PhysicsConnector c : mPhysicsConnectors.toArray(new PhysicsConnector[0])) {
            if (mPhysicsConnectors.contains(c)) c.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
    }

    public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }
    public boolean unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) { return mPhysicsConnectors.remove(pPhysicsConnector); }
    public void clearPhysicsConnectors() { mPhysicsConnectors.clear(); }
    public List<PhysicsConnector> getPhysicsConnectors() { return mPhysicsConnectors; }

    public Body createBody(BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
    public void destroyBody(Body pBody) { mWorld.destroyBody(pBody); }
    public void setContactListener(ContactListener pListener) { mWorld.setContactListener(pListener); }
    public void clearForces() { mWorld.clearForces(); }
    public void dispose() { mWorld.dispose(); }

    /** A snapshot of the world's bodies, so bodies may be destroyed while it is walked. */
    public Iterator<Body> getBodies() {
        List<Body> bodies = new ArrayList<>();
        mWorld.getBodies(bodies);
        return bodies.iterator();
    }
}
