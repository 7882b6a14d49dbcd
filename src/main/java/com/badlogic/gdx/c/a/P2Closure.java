/*
 * Each a(delta) call passes -0.6F to the held body's a method and returns false, ignoring delta.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Body;

final class P2Closure extends com.badlogic.gdx.v.a.a_2 {
    final Body body;

    P2Closure(Body body) {
        super();
        this.body = body;
    }

	@Override
	public boolean a(float delta) {
		body.a(-0.6F);
		return false;
	}
}
