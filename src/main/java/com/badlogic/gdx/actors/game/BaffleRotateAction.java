package com.badlogic.gdx.actors.game;

import app.check.Sentinel;

class BaffleRotateAction extends com.badlogic.gdx.v.a.a_2 {

	final RotatingBaffle baffle;
	float remaining = 1.0F;
	float targetAngle = 1.5707964F;

	BaffleRotateAction(RotatingBaffle baffle) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.baffle = baffle;
	}

	@Override
	public boolean a(float delta) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// body angle in radians, image rotation in degrees
		this.baffle.baffleImage.m(this.baffle.body.c() * 57.295776F);
		this.baffle.body.a(this.targetAngle);
		// counts down one 60 fps frame per call
		this.remaining -= 0.016666668F;
		if (this.remaining <= 0.0F) {
			this.baffle.body.a(0.0F);
			return true;
		} else {
			return false;
		}
	}
}
