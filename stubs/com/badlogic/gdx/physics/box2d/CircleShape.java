// Stand-in for libGDX's Box2D CircleShape (called members only), on jbox2d's.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    public void setRadius(float radius) {
        s.setRadius(radius);
    }

    public void a(float radius) { setRadius(radius); }
}
