// Stand-in for libGDX's Box2D Contact (called members only): wraps the jbox2d contact of one callback.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact c;

    Contact(org.jbox2d.dynamics.contacts.Contact c) {
        this.c = c;
    }

    public Fixture getFixtureA() {
        return (Fixture) c.getFixtureA().getUserData();
    }

    public Fixture b() { return getFixtureA(); }

    public Fixture getFixtureB() {
        return (Fixture) c.getFixtureB().getUserData();
    }

    public Fixture c() { return getFixtureB(); }

    /** Turns the contact off for this step (call it from preSolve). */
    public void setEnabled(boolean flag) {
        c.setEnabled(flag);
    }
}
