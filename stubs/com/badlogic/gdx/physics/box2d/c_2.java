// Stand-in for libGDX's Box2D ContactFilter under its shrunk name (c_2); ContactFilter extends it, so the world takes either.
package com.badlogic.gdx.physics.box2d;

public interface c_2 {
    /** shouldCollide */
    boolean a(Fixture fixtureA, Fixture fixtureB);
}
