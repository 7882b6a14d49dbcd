// Stand-in for libGDX's Box2D Body (called members only): wraps a jbox2d Body, whose user data points back here.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.o;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body b;
    private final List<Fixture> fixtures = new ArrayList<>();
    private Object userData;

    Body(org.jbox2d.dynamics.Body b) {
        this.b = b;
        b.setUserData(this);
    }

    static Vec2 vec(Vector2 v) { return new Vec2(v.x, v.y); }

    static o vec(Vec2 v) { return new o(v.x, v.y); }

    static org.jbox2d.dynamics.BodyType type(BodyDef.BodyType t) { return org.jbox2d.dynamics.BodyType.values()[t.ordinal()]; }

    public Fixture createFixture(FixtureDef def) {
        Fixture f = new Fixture(this, b.createFixture(def.jbox2d()));
        fixtures.add(f);
        return f;
    }

    public Fixture a(FixtureDef def) { return createFixture(def); }

    public List<Fixture> getFixtureList() {
        return fixtures;
    }

    public void setTransform(Vector2 position, float angle) {
        b.setTransform(vec(position), angle);
    }

    public void setTransform(float x, float y, float angle) {
        b.setTransform(new Vec2(x, y), angle);
    }

    public void a(float x, float y, float angle) { setTransform(x, y, angle); }

    public o getPosition() {
        return vec(b.getPosition());
    }

    public o b() { return getPosition(); }

    public float getAngle() {
        return b.getAngle();
    }

    public float c() { return getAngle(); }

    public o getWorldCenter() {
        return vec(b.getWorldCenter());
    }

    public o d() { return getWorldCenter(); }

    public o getLinearVelocity() {
        return vec(b.getLinearVelocity());
    }

    public o e() { return getLinearVelocity(); }

    public void setLinearVelocity(Vector2 v) {
        b.setLinearVelocity(vec(v));
    }

    public void a(Vector2 v) { setLinearVelocity(v); }

    public void setLinearVelocity(float vx, float vy) {
        b.setLinearVelocity(new Vec2(vx, vy));
    }

    public void a(float vx, float vy) { setLinearVelocity(vx, vy); }

    public void setAngularVelocity(float omega) {
        b.setAngularVelocity(omega);
    }

    public void a(float omega) { setAngularVelocity(omega); }

    public void applyLinearImpulse(Vector2 impulse, Vector2 point, boolean wake) {
        applyLinearImpulse(impulse.x, impulse.y, point.x, point.y, wake);
    }

    /** The two-argument form the AndEngine game calls (wakes the body, as jbox2d's does). */
    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        applyLinearImpulse(impulse, point, true);
    }

    public void applyLinearImpulse(float ix, float iy, float px, float py, boolean wake) {
        if (wake || b.isAwake()) b.applyLinearImpulse(new Vec2(ix, iy), new Vec2(px, py));
    }

    public void a(float ix, float iy, float px, float py, boolean wake) { applyLinearImpulse(ix, iy, px, py, wake); }

    public float getMass() {
        return b.getMass();
    }

    public float f() { return getMass(); }

    public void resetMassData() {
        b.resetMassData();
    }

    public void g() { resetMassData(); }

    public void setLinearDamping(float damping) {
        b.setLinearDamping(damping);
    }

    public void setGravityScale(float scale) {
        b.setGravityScale(scale);
    }

    public void b(float scale) { setGravityScale(scale); }

    public void setType(BodyDef.BodyType type) {
        b.setType(type(type));
    }

    public void a(BodyDef.BodyType type) { setType(type); }

    public BodyDef.BodyType getType() {
        return BodyDef.BodyType.values()[b.getType().ordinal()];
    }

    public BodyDef.BodyType h() { return getType(); }

    public void setBullet(boolean flag) {
        b.setBullet(flag);
    }

    public void a(boolean flag) { setBullet(flag); }

    public void setAwake(boolean flag) {
        b.setAwake(flag);
    }

    public void b(boolean flag) { setAwake(flag); }

    public void setActive(boolean flag) {
        b.setActive(flag);
    }

    public boolean isActive() {
        return b.isActive();
    }

    public void setFixedRotation(boolean flag) {
        b.setFixedRotation(flag);
    }

    public void c(boolean flag) { setFixedRotation(flag); }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
