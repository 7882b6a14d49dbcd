// Stand-in for libGDX's Box2D FixtureDef (called fields only); the shrunk field names (a, b_4, c, d) sit beside the real ones.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;
    public boolean isSensor;
    public final Filter filter = new Filter();
    /** shape, friction, restitution and density under their shrunk names; Body.createFixture takes each one that is set. */
    public Shape a;
    public float b_4 = Float.NaN, c = Float.NaN, d = Float.NaN;

    org.jbox2d.dynamics.FixtureDef jbox2d() {
        org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = (a != null ? a : shape).s;
        def.friction = Float.isNaN(b_4) ? friction : b_4;
        def.restitution = Float.isNaN(c) ? restitution : c;
        def.density = Float.isNaN(d) ? density : d;
        def.isSensor = isSensor;
        def.filter.categoryBits = filter.categoryBits & 0xFFFF;
        def.filter.maskBits = filter.maskBits & 0xFFFF;
        def.filter.groupIndex = filter.groupIndex;
        return def;
    }
}
