/*
 * A per-step action that feeds targetAngle (pi/2) to both PassageTrap walls and copies the left
 * wall's angle onto the picture. Once its countdown runs out, it gives both walls a(0) and returns
 * true.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;

class PassageRotateAction extends com.badlogic.gdx.v.a.a_2 {

	final PassageTrap trap;
	/**
	 * The countdown loses a fixed 1/60 per call and ignores delta, so the action ends after
	 * roughly 60 calls, whatever the frame time.
	 */
	float remaining = 1.0F;
	float targetAngle = 1.5707964F;

	PassageRotateAction(PassageTrap trap) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.trap = trap;
	}

	@Override
	public boolean a(float delta) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// body angle in radians, image rotation in degrees
		this.trap.passageImage.m(this.trap.leftWall.body.c() * 57.295776F);
		this.trap.leftWall.body.a(this.targetAngle);
		this.trap.rightWall.body.a(this.targetAngle);
		// counts down one 60 fps frame per call
		this.remaining -= 0.016666668F;
		if (this.remaining <= 0.0F) {
			this.trap.leftWall.body.a(0.0F);
			this.trap.rightWall.body.a(0.0F);
			return true;
		} else {
			return false;
		}
	}
}
