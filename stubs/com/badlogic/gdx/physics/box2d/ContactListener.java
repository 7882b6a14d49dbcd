// Stand-in for libGDX's Box2D ContactListener; its shrunk-name methods (e_2) hand on to the real-named ones.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener extends e_2 {
    void beginContact(Contact contact);

    void endContact(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);

    default void a(Contact contact) { beginContact(contact); }

    default void b(Contact contact) { endContact(contact); }

    default void a(Contact contact, d_2 oldManifold) { preSolve(contact, oldManifold); }

    default void a(Contact contact, j impulse) { postSolve(contact, impulse); }
}
