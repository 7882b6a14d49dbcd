/*
 * A rotating obstacle actor that shows a picture sized to the actor. After updateSync, it has a
 * kinematic box body plus two edge fixtures just above and below the box, and all of them report
 * to this object. While J() is false, a(float) counts down cycleTime seconds and then queues a
 * BaffleRotateAction, which drives the body for about a second and mirrors its angle onto the
 * picture. The contact callbacks are empty.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.game.model.ObjectType;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class RotatingBaffle extends PhysicsActor implements ContactListener {

	com.badlogic.gdx.v.a.b.f baffleImage;
	/**
	 * The timer starts at cycleTime and is reset to it after each firing, so rotations are
	 * cycleTime (3 s) apart.
	 */
	float timer;
	float cycleTime = 3.0F;
	float initialDelay = 1.0F;

	public RotatingBaffle(World world) {
		super(world);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a(128.0F, 128.0F);
		this.contactListener.type = ObjectType.OtherPhysic;
		this.baffleImage = ActorUtil.createLabel("gfx/game/zhuandongdangban.png");
		this.a(this.baffleImage);
		this.baffleImage.a(this.s_(), this.j());
		this.baffleImage.g(1);
		this.timer = this.cycleTime;
	}

	public void updateSync() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// BaffleRotateAction reads body, so updateSync has to run before the first rotation fires.
		this.createBody(this.U(), this.V(), this.s_(), this.j());
		this.fixture.b(0.0F);
		this.body.a(BodyDef.BodyType.KinematicBody);
		FixtureDef topDef = new FixtureDef();
		topDef.b_4 = 0.0F;
		EdgeShape topEdge = new EdgeShape();
		float topHalfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
		// The edges sit 1 pixel outside the box faces; with j() at 128, topY is toWorldUnits(65)
		// and bottomY is toWorldUnits(-65).
		float topY = UnitScale.toWorldUnits(this.j() / 2.0F + 1.0F);
		float topLeft = -topHalfWidth;
		topEdge.set(topLeft, topY, topHalfWidth, topY);
		topEdge.a(3.0F * topLeft, topY);
		topEdge.b(3.0F * topHalfWidth, topY);
		topDef.shape = topEdge;
		// These fixtures report to the baffle itself, not to the inherited contactListener field.
		this.body.a(topDef).a(this);
		topEdge.c();
		FixtureDef bottomDef = new FixtureDef();
		bottomDef.b_4 = 0.0F;
		EdgeShape bottomEdge = new EdgeShape();
		float bottomHalfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
		float bottomY = UnitScale.toWorldUnits(-this.j() / 2.0F - 1.0F);
		float bottomLeft = -bottomHalfWidth;
		bottomEdge.set(bottomLeft, bottomY, bottomHalfWidth, bottomY);
		bottomEdge.a(3.0F * bottomLeft, bottomY);
		bottomEdge.b(3.0F * bottomHalfWidth, bottomY);
		bottomDef.shape = bottomEdge;
		this.body.a(bottomDef).a(this);
		bottomEdge.c();
	}

	@Override
	public void a(float delta) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		super.a(delta);
		if (!this.J()) {
			this.timer -= delta;
			// The timer is reset rather than added to, so any overshoot past zero is dropped and
			// the period stays at cycleTime.
			if (this.timer <= 0.0F) {
				this.timer = this.cycleTime;
				this.startRotation();
			}

		}
	}

	private void startRotation() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a(new BaffleRotateAction(this));
	}

	@Override
	public void beginContact(BodyData data) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}

	@Override
	public void endContact(BodyData data) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}

	// the name GameLayer uses
	public void a() { updateSync(); }
}
