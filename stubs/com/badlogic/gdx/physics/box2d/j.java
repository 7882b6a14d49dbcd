// Stand-in for libGDX's Box2D ContactImpulse under its shrunk name (j); one type with ContactImpulse.
package com.badlogic.gdx.physics.box2d;

public class j extends ContactImpulse {
    j() {
    }
}
