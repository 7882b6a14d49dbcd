/*
 * A trap actor holding a picture and two Barrier children, each with its own physics body.
 * updateSync builds those bodies: the left wall becomes a strip at the upper face and the right
 * wall a strip at the lower face. recordPosition passes the trap's centre to both walls. While J()
 * is false, a(float) counts down cycleTime seconds and then queues a PassageRotateAction, which
 * turns both walls and mirrors the angle onto the picture.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.game.model.ObjectType;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.x.d_2;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class PassageTrap extends PhysicsActor {

	Barrier leftWall;
	Barrier rightWall;
	/**
	 * The timer is set to cycleTime in the constructor and again after each firing, so rotations
	 * are queued cycleTime (3 s) apart, starting 3 s in.
	 */
	float timer;
	float cycleTime = 3.0F;
	float initialDelay = 1.0F;
	com.badlogic.gdx.v.a.b.f passageImage;

	public PassageTrap(World world) {
		super(world);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a(160.0F, 160.0F);
		this.passageImage = ActorUtil.createLabel("gfx/game/tongdao.png");
		this.a(this.passageImage);
		this.passageImage.a(this.s_(), this.j());
		this.passageImage.g(1);
		d_2.c();
		this.leftWall = new Barrier(world);
		this.rightWall = new Barrier(world);
		this.a((com.badlogic.gdx.v.a.b_2) this.leftWall);
		this.a((com.badlogic.gdx.v.a.b_2) this.rightWall);
		this.timer = this.cycleTime;
	}

	@Override
	protected void recordPosition() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Both walls get the same point, the trap's centre; for example U=100, V=200 with s_ and j
		// both 160 gives (180, 280).
		this.leftWall.c(this.U() + this.s_() / 2.0F, this.V() + this.j() / 2.0F);
		this.rightWall.c(this.U() + this.s_() / 2.0F, this.V() + this.j() / 2.0F);
	}

	/**
	 * setEdgeState reads each wall's U() and V() as it builds the body, so the walls' values at
	 * the time of this call fix where the bodies are made.
	 */
	public void updateSync() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.leftWall.setEdgeState(true);
		this.rightWall.setEdgeState(false);
	}

	@Override
	public void a(float delta) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		super.a(delta);
		// While J() is true the countdown pauses and keeps its value, then resumes when J() turns
		// false.
		if (!this.J()) {
			this.timer -= delta;
			if (this.timer <= 0.0F) {
				// The timer is reset to cycleTime rather than adding to it, so any delta that
				// overshoots zero is dropped and does not carry over.
				this.timer = this.cycleTime;
				this.startRotation();
			}

		}
	}

	private void startRotation() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Each cycle adds a fresh PassageRotateAction with its own one-second countdown.
		this.a(new PassageRotateAction(this));
	}

	/**
	 * A wall actor. isStageContact returns true for Player and PlayerBullet data and leaves every
	 * other type to PhysicsActor.
	 */
	public class Barrier extends PhysicsActor implements ContactListener {

		/**
		 * The strip thickness in pixels. The expression offset / 2 is integer division, so 13
		 * gives 6, not 6.5.
		 */
		int offset = 13;

		public Barrier(World world) {
			super(world);
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			this.a(160.0F, 160.0F);
			this.contactListener.type = ObjectType.OtherPhysic;
		}

		@Override
		public boolean isStageContact(BodyData data) {
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			switch (data.type) {
			case Player:
			case PlayerBullet:
				return true;
			default:
				return super.isStageContact(data);
			}
		}

		public void setEdgeState(boolean upper) {
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			// With j() at 160, the upper centre is toWorldUnits(80 - 6) = toWorldUnits(74) and the
			// lower one is toWorldUnits(-74).
			float upperOffset = UnitScale.toWorldUnits(this.j() / 2.0F - this.offset / 2);
			float lowerOffset = UnitScale.toWorldUnits(-this.j() / 2.0F + this.offset / 2);
			// The box is s_() wide and offset high, shifted up or down by the chosen centre, with
			// angle 0; it is then made kinematic.
			this.createShapedBody(this.U(), this.V(), this.s_(), this.offset, new Vector2(0.0F, upper ? upperOffset : lowerOffset), 0.0F);
			this.body.a(BodyDef.BodyType.KinematicBody);
			float halfWidth;
			float edgeY;
			float left;
			EdgeShape edge;
			FixtureDef edgeDef;
			// The upper strip gets two edges, at j/2 + 1 and at j/2 - offset - 1. With j at 160
			// and offset 13 these sit at 81 and 66 pixels, just outside the strip, which spans
			// 67.5 to 80.5.
			if (upper) {
				edgeDef = new FixtureDef();
				edgeDef.b_4 = 0.0F;
				edge = new EdgeShape();
				halfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
				edgeY = UnitScale.toWorldUnits(this.j() / 2.0F + 1.0F);
				left = -halfWidth;
				edge.set(left, edgeY, halfWidth, edgeY);
				edge.a(3.0F * left, edgeY);
				edge.b(3.0F * halfWidth, edgeY);
				edgeDef.shape = edge;
				this.body.a(edgeDef).a(this.contactListener);
				edge.c();
				edgeDef = new FixtureDef();
				edgeDef.b_4 = 0.0F;
				edge = new EdgeShape();
				halfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
				edgeY = UnitScale.toWorldUnits(this.j() / 2.0F - this.offset - 1.0F);
				left = -halfWidth;
				edge.set(left, edgeY, halfWidth, edgeY);
				edge.a(3.0F * left, edgeY);
				edge.b(3.0F * halfWidth, edgeY);
				edgeDef.shape = edge;
				this.body.a(edgeDef).a(this.contactListener);
				edge.c();
			} else {
				edgeDef = new FixtureDef();
				edgeDef.b_4 = 0.0F;
				edge = new EdgeShape();
				halfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
				edgeY = UnitScale.toWorldUnits(-this.j() / 2.0F - 1.0F);
				left = -halfWidth;
				edge.set(left, edgeY, halfWidth, edgeY);
				edge.a(3.0F * left, edgeY);
				edge.b(3.0F * halfWidth, edgeY);
				edgeDef.shape = edge;
				this.body.a(edgeDef).a(this.contactListener);
				edge.c();
				edgeDef = new FixtureDef();
				edgeDef.b_4 = 0.0F;
				edge = new EdgeShape();
				halfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
				edgeY = UnitScale.toWorldUnits(-this.j() / 2.0F + this.offset + 1.0F);
				left = -halfWidth;
				edge.set(left, edgeY, halfWidth, edgeY);
				edge.a(3.0F * left, edgeY);
				edge.b(3.0F * halfWidth, edgeY);
				edgeDef.shape = edge;
				this.body.a(edgeDef).a(this.contactListener);
				edge.c();
			}

		}

		/**
		 * The contact callbacks on Barrier do nothing beyond the pulse.
		 */
		@Override
		public void beginContact(BodyData data) {
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		}

		@Override
		public void endContact(BodyData data) {
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		}
	}

	// the name GameLayer uses
	public void a() { updateSync(); }
}
