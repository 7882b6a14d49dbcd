// Stand-in for libGDX's Box2D RevoluteJointDef (called members only), on jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef {
    private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
    public boolean enableLimit;
    public float lowerAngle;
    public float upperAngle;

    /** Joins the bodies at a world point (kept as each body's local anchor), at their present relative angle. */
    public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
        def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(anchor.x, anchor.y));
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef jbox2d() {
        def.enableLimit = enableLimit;
        def.lowerAngle = lowerAngle;
        def.upperAngle = upperAngle;
        return def;
    }
}
