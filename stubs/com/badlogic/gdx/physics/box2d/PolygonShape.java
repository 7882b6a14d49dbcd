// Stand-in for libGDX's Box2D PolygonShape (called members only), on jbox2d's.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    private org.jbox2d.collision.shapes.PolygonShape p() {
        return (org.jbox2d.collision.shapes.PolygonShape) s;
    }

    public void set(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = Body.vec(vertices[i]);
        p().set(v, v.length);
    }

    public void setAsBox(float hx, float hy) {
        p().setAsBox(hx, hy);
    }

    public void a(float hx, float hy) { setAsBox(hx, hy); }

    public void setAsBox(float hx, float hy, Vector2 center, float angle) {
        p().setAsBox(hx, hy, Body.vec(center), angle);
    }
}
