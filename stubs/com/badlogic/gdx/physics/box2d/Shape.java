// Stand-in for libGDX's Box2D Shape (called members only): wraps a jbox2d shape, which a fixture copies.
package com.badlogic.gdx.physics.box2d;

public class Shape {
    final org.jbox2d.collision.shapes.Shape s;

    Shape(org.jbox2d.collision.shapes.Shape s) {
        this.s = s;
    }

    public float getRadius() {
        return s.getRadius();
    }

    /** Nothing to free: jbox2d's shapes are plain Java objects. */
    public void dispose() {
    }

    public void c() { dispose(); }
}
