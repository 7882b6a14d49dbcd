// Stand-in for libGDX's Box2D Manifold: handed to preSolve (the games read nothing from it).
package com.badlogic.gdx.physics.box2d;

public class Manifold {
    Manifold() {
    }
}
