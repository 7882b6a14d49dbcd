// Stand-in for libGDX's Box2D World (called members only): hands the simulation on to a jbox2d World.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.List;
import org.jbox2d.common.Vec2;

public class World implements com.badlogic.gdx.utils.g {
    final org.jbox2d.dynamics.World w;
    c_2 filter;
    e_2 listener;

    public World(Vector2 gravity, boolean doSleep) {
        w = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        w.setAllowSleep(doSleep);
        w.setContactFilter(new org.jbox2d.callbacks.ContactFilter() {
            @Override
            public boolean shouldCollide(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
                return filter == null ? super.shouldCollide(a, b) : filter.a((Fixture) a.getUserData(), (Fixture) b.getUserData());
            }
        });
        w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { if (listener != null) listener.a(new Contact(c)); }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) { if (listener != null) listener.b(new Contact(c)); }
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) { if (listener != null) listener.a(new Contact(c), new d_2()); }
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) { if (listener != null) listener.a(new Contact(c), new j()); }
        });
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = Body.type(def.a != null ? def.a : def.type);
        d.position.set(def.position.x, def.position.y);
        d.fixedRotation = def.j != null ? def.j : def.fixedRotation;
        return new Body(w.createBody(d));
    }

    public Body a(BodyDef def) { return createBody(def); }

    public void destroyBody(Body body) {
        w.destroyBody(body.b);
    }

    public void a(Body body) { destroyBody(body); }

    public void createJoint(JointDef def) {
        w.createJoint(def.jbox2d());
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        w.step(timeStep, velocityIterations, positionIterations);
    }

    public void a(float timeStep, int velocityIterations, int positionIterations) { step(timeStep, velocityIterations, positionIterations); }

    public void clearForces() {
        w.clearForces();
    }

    /** Adds the world's bodies to the list (the AndEngine PhysicsWorld stand-in hands them out). */
    public void getBodies(List<Body> bodies) {
        for (org.jbox2d.dynamics.Body b = w.getBodyList(); b != null; b = b.getNext()) bodies.add((Body) b.getUserData());
    }

    public void setContactFilter(c_2 filter) {
        this.filter = filter;
    }

    public void a(c_2 filter) { setContactFilter(filter); }

    public void setContactListener(e_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 listener) { setContactListener(listener); }

    @Override
    public void v_() {
    }
}
