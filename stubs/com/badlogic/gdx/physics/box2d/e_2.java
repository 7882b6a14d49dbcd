// Stand-in for libGDX's Box2D ContactListener under its shrunk name (e_2); ContactListener extends it, so the world takes either.
package com.badlogic.gdx.physics.box2d;

public interface e_2 {
    /** beginContact */
    void a(Contact contact);

    /** endContact */
    void b(Contact contact);

    /** preSolve */
    void a(Contact contact, d_2 oldManifold);

    /** postSolve */
    void a(Contact contact, j impulse);
}
