// Stand-in for libGDX's Box2D JointDef: the base of the joint definitions World.createJoint hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
    /** The jbox2d definition this one stands for. */
    protected abstract org.jbox2d.dynamics.joints.JointDef jbox2d();

    protected static org.jbox2d.dynamics.Body jbox2d(Body body) {
        return body.b;
    }
}
