// Stand-in for libGDX's Box2D RevoluteJointDef under its shrunk name (joints.o); one type with RevoluteJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class o extends RevoluteJointDef {
    /** enableLimit under its shrunk name (by field order: JointDef's 4 fields, then localAnchorA/B, referenceAngle, enableLimit). */
    public boolean h_3;

    public void a(Body bodyA, Body bodyB, Vector2 anchor) { initialize(bodyA, bodyB, anchor); }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef jbox2d() {
        enableLimit |= h_3;
        return super.jbox2d();
    }
}
