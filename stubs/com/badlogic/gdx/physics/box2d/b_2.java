// Stand-in for libGDX's Box2DDebugRenderer under its shrunk name (b_2): draws nothing.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class b_2 implements com.badlogic.gdx.utils.g {
    /** render: nothing is drawn. */
    public void a(World world, Matrix4 projection) {
    }

    @Override
    public void v_() {
    }
}
