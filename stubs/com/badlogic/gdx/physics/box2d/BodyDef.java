// Stand-in for libGDX's Box2D BodyDef (called fields only); the shrunk field names (a, b_4, j) sit beside the real ones.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.o;

public class BodyDef {
    public enum BodyType { StaticBody, KinematicBody, DynamicBody }

    public BodyType type = BodyType.StaticBody;
    /** type under its shrunk name; World.createBody takes it when set. */
    public BodyType a;
    public final o position = new o();
    public final o b_4 = position;
    public boolean fixedRotation;
    /** fixedRotation under its shrunk name; World.createBody takes it when set. */
    public Boolean j;
}
