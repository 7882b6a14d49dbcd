// Stand-in for libGDX's Box2D Manifold under its shrunk name (d_2); one type with Manifold.
package com.badlogic.gdx.physics.box2d;

public class d_2 extends Manifold {
    d_2() {
    }
}
