// Stand-in for libGDX's Box2D ContactFilter; its shrunk-name method (c_2.a) hands on to shouldCollide.
package com.badlogic.gdx.physics.box2d;

public interface ContactFilter extends c_2 {
    boolean shouldCollide(Fixture fixtureA, Fixture fixtureB);

    default boolean a(Fixture fixtureA, Fixture fixtureB) { return shouldCollide(fixtureA, fixtureB); }
}
