/*
 * Implements a platform that breaks a short time after the player stands on it. The constructor
 * cuts three frames from one image and sizes the actor to a single frame. updateSync, also reached
 * through a(), builds a static edge body and resets the countdown and frames. beginContact and
 * endContact set and clear the shared playerOn flag. While the flag is set, act counts down, steps
 * through the frames at each third of countdownDuration, and finally calls destroy.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.model.PhysicType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.v.a.b.f;

public class CrumblingBlock extends PhysicsActor implements ContactListener {
	/**
	 * Total seconds from stepping on the block to its destruction. act splits it into three equal
	 * phases, which are 0.1 s each at the default 0.3.
	 */
	float countdownDuration = 0.3f;

	/**
	 * The frames are cropped left to right from a 3 by 1 grid of the block image. Index 0 is the
	 * intact frame and index 2 is the last frame before destruction.
	 */
	f[] blocks = new f[3];

	public CrumblingBlock(World world) {
		super(world);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		contactListener.type = PhysicType.OtherPhysic;
		r tilemap = ActorUtil.loadRegion("gfx/game/stand_dest_block.png");

		// Frames 1 and 2 get a_(false) here, the same call act later uses when it moves off a
		// frame, so frame 0 starts apart from the other two.
		for (int i = 0; i < 3; i++) {

			blocks[i] = new f(ActorUtil.cropRegion(tilemap, 3, 1, i, 0));
			addActor(blocks[i]);
			if (i > 0) {
				blocks[i].a_(false);
			}
		}

		com.badlogic.gdx.ui.IntegrityCheck.verify();
		
		setSize(blocks[0].s_(), blocks[0].j());
	}

	/**
	 * Seconds left before destruction. It only drops while playerOn is true, and endContact does
	 * not reset it, so stepping off pauses the countdown rather than restarting it.
	 */
	float countdown;
	boolean playerOn;

	public void updateSync() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// The body is built from the current position and size, so this must run after the block
		// is placed.
		createBody(U(), V(), s_(), j());
		fixture.b(0);
		body.a(BodyDef.BodyType.StaticBody);
		FixtureDef fdef = new FixtureDef();
		fdef.b_4 = 0;

		EdgeShape shape = new EdgeShape();
		float halfWidth = UnitScale.toWorldUnits(s_()) / 2f;
		// The height uses j()+2, so the edge sits at half of two pixels more than the frame
		// height, in world units, and spans the full width.
		float halfHeight = UnitScale.toWorldUnits(j() + 2) / 2f;

		shape.a(-halfWidth, halfHeight, halfWidth, halfHeight);
		shape.a(-halfWidth * 3f, halfHeight);
		shape.b(halfWidth * 3f, halfHeight);
		fdef.a = shape;

		body.a(fdef).a(contactListener);
		shape.c();

		// Resetting the countdown and the frame states lets a rebuilt block start intact.
		countdown = countdownDuration;

		blocks[0].a_(true);
		for (int i = 1; i < blocks.length; i++) {
			blocks[i].a_(false);
		}
	}

	@Override
	public void act(float delta) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		super.act(delta);

		// while the player stands on it the block shows its crumbling frames, then breaks
		if (playerOn) {
			countdown -= delta;
			// With 0.3 s: above 0.2 nothing changes, from 0.2 to 0.1 frame 1 replaces frame 0, and
			// from 0.1 to 0 frame 2 replaces frame 1. At 0 or below the block is destroyed. One
			// large delta can skip straight past a phase.
			if (countdown > countdownDuration / 3 * 2) {

			} else if (countdown > countdownDuration / 3) {
				blocks[0].a_(false);
				blocks[1].a_(true);
			} else if (countdown > 0) {
				blocks[1].a_(false);
				blocks[2].a_(true);
			} else {
				destroy();
			}
		}
	}

	@Override
	public void beginContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// only counts when the player is on top of the block
		if (data.type == PhysicType.Player) {
			// The contact counts when the player's position is at or above the top V()+j(), or
			// less than one unit below it. Contacts lower down leave playerOn untouched.
			if (data.position.b() >= V() + j()
					|| (V() + j() - data.position.b() < 1)) {
				if (!playerOn) {
					playerOn = true;
				}
			}
		}
	}

	@Override
	public void endContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// Any ending player contact clears the flag, regardless of where it touched.
		if (data.type == PhysicType.Player) {
			if (playerOn) {
				playerOn = false;
			}
		}
	}

	// the name GameLayer uses
	public void a() { updateSync(); }
}
