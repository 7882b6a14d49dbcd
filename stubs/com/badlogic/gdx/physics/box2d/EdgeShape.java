// Stand-in for libGDX's Box2D EdgeShape (called members only), on jbox2d's; the ghost vertices smooth sliding along joined edges.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
    public EdgeShape() {
        super(new org.jbox2d.collision.shapes.EdgeShape());
    }

    private org.jbox2d.collision.shapes.EdgeShape e() {
        return (org.jbox2d.collision.shapes.EdgeShape) s;
    }

    public void set(float x1, float y1, float x2, float y2) {
        e().set(new Vec2(x1, y1), new Vec2(x2, y2));
    }

    public void a(float x1, float y1, float x2, float y2) { set(x1, y1, x2, y2); }

    public void setVertex0(float x, float y) {
        e().m_vertex0.set(x, y);
        e().m_hasVertex0 = true;
    }

    public void a(float x, float y) { setVertex0(x, y); }

    public void setVertex3(float x, float y) {
        e().m_vertex3.set(x, y);
        e().m_hasVertex3 = true;
    }

    public void b(float x, float y) { setVertex3(x, y); }
}
