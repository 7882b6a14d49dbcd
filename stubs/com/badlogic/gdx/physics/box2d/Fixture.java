// Stand-in for libGDX's Box2D Fixture (called members only): wraps a jbox2d Fixture, whose user data points back here.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    final org.jbox2d.dynamics.Fixture f;
    private Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture f) {
        this.body = body;
        this.f = f;
        f.setUserData(this);
    }

    public Body getBody() {
        return body;
    }

    public Shape getShape() {
        return new Shape(f.getShape());
    }

    public void setSensor(boolean sensor) {
        f.setSensor(sensor);
    }

    public void a(boolean sensor) { setSensor(sensor); }

    public boolean isSensor() {
        return f.isSensor();
    }

    public void setDensity(float density) {
        f.setDensity(density);
    }

    public void a(float density) { setDensity(density); }

    public void setFriction(float friction) {
        f.setFriction(friction);
    }

    public void b(float friction) { setFriction(friction); }

    public void setRestitution(float restitution) {
        f.setRestitution(restitution);
    }

    public void c(float restitution) { setRestitution(restitution); }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void a(Object userData) { setUserData(userData); }

    public Object getUserData() {
        return userData;
    }

    public Object e() { return getUserData(); }
}
