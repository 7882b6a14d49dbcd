/*
 * Builds a trampoline from two bodies: a static base 15 pixels tall and a separate kinematic pad
 * PhysicsActor placed above it. The pad's contact record accepts only the listed mover types and
 * has its userData set to this trampoline. When a player is above the pad's top, beginContact
 * starts the animation, plays a sound and sets triggered. a(float) then drives the pad down at a
 * fixed speed, switches to bouncing, pushes it back up with speed proportional to the remaining
 * distance, and finally snaps it to the position stored by createBodies.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.lanrario.g.prrb.data.ContactType;
import com.badlogic.gdx.game.SoundId;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.sound.SoundManager;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Trampoline extends PhysicsActor implements ContactListener
{
	PhysicsActor pad;
	AnimatedImage animation;
	
	boolean bouncing;
	/**
	 * These flags form a cycle: both false at rest, then triggered while the pad is pressed, then
	 * bouncing while it returns.
	 */
	boolean triggered;
	/**
	 * These hold getBodyX and getBodyY of the pad body after createBodies, later used as
	 * setTransform coordinates.
	 */
	float savedVelocityX, savedVelocityY;
	
	public Trampoline(World world)
	{
		super(world);
		
		a(50f, 58f);
		
		com.badlogic.gdx.graphics.g2d.r region = ActorUtil.loadRegion("gfx/game/trampoline.png");
		Array<com.badlogic.gdx.graphics.g2d.r> frames = new Array<com.badlogic.gdx.graphics.g2d.r>();
		frames.add(ActorUtil.cropRegion(region, 1, 3, 0, 0));
		frames.add(ActorUtil.cropRegion(region, 1, 3, 0, 1));
		frames.add(ActorUtil.cropRegion(region, 1, 3, 0, 2));
		frames.add(ActorUtil.cropRegion(region, 1, 3, 0, 1));
		frames.add(ActorUtil.cropRegion(region, 1, 3, 0, 0));
		animation = new AnimatedImage();
		animation.setFrames(frames, 0.1f);
		animation.setLooping(false);
		animation.setPlaying(false);
		animation.setFlipped(false);
		a(animation);
		animation.a(s_() / 2f, j() / 2f + 15 + 8, Align.center);
		
		contactListener.type = ContactType.OtherPhysic;
		// The pad reacts only to players, both kinds of bullet, enemy monsters and bonuses;
		// everything else passes its check as false.
		pad = new PhysicsActor(world)
		{
			@Override
			public boolean isStageContact(BodyData contact)
			{
				switch(contact.type)
				{
					case Player:
					case PlayerBullet:
					case EnemyBullet:
					case EnemyMonster:
					case Bonus:
						return true;
				}
				return false;
			}
		};
		pad.a(50f, 15f);
		pad.contactListener.type = ContactType.OtherPhysic;
		// This ties the pad's contact record to this trampoline.
		pad.contactListener.userData = this;
	}

	@Override
	public boolean isStageContact(BodyData contact)
	{
		return super.isStageContact(contact);
	}
	
	public void createBodies()
	{
		createBody(U(), V(), s_(), 15);
		body.setType(BodyDef.BodyType.StaticBody);
		// The pad is placed 25 + 10 + 8 = 43 pixels above the base's V() value.
		pad.c(U(), V() + 25 + 10 + 8);
		pad.createBody(pad.U(), pad.V(), pad.s_(), pad.j());
		pad.body.setType(BodyDef.BodyType.KinematicBody);
		pad.fixture.b(0);
		
		// These must be read after the pad body exists, because getBodyX and getBodyY do not check
		// for null.
		savedVelocityX = pad.getBodyX();
		savedVelocityY = pad.getBodyY();
	}
	
	@Override
	public void beginContact(BodyData contact)
	{
		if(contact.type == ContactType.Player)
		{
			// Presses are ignored while bouncing, and the triggered check stops repeat presses
			// during a press.
			if(bouncing) return;
			// only a player landing on top of the pad presses it
			if(((Player)contact.userData).V() >= (pad.V() + pad.j()) && !triggered)
			{
				animation.restart();
				triggered = true;
				SoundManager.play(SoundId.TRAMPOLINE_PRESS);
			}
		}
	}

	@Override
	public void a(float delta)
	{
		// The pad is never added as a child, so it is updated here; nothing below runs until
		// createBodies has built its body.
		pad.a(delta);
		super.a(delta);
		if(pad.body == null) return; 
		if(triggered)
		{
			// push the pad down, then switch to bouncing back up
			float diff = pad.V() - j() + 20 - V();
			// While diff is positive, the pad moves down at toWorldUnits(70); when diff is between
			// 0 and 1, the same step also switches to bouncing.
			if(diff > 0)
				pad.body.setLinearVelocity(0, -UnitScale.toWorldUnits(70));
			if(diff < 1)
			{
				bouncing = true;
				triggered = false;
			}
		}
		else if(bouncing)
		{
			float diff = V() + j() - pad.V();
			if(diff > 0)
				pad.body.setLinearVelocity(0, UnitScale.toWorldUnits(85f * diff));
			if(diff < 1)
			{			
				bouncing = false;
				// Once the gap drops below 1, the pad is put back at its stored position with zero
				// angle, its velocity is cleared, and the release sound plays.
				pad.body.setTransform(savedVelocityX, savedVelocityY, 0);
				pad.body.setLinearVelocity(0, 0);
				SoundManager.play(SoundId.TRAMPOLINE_RELEASE);
			}
		}
	}
	
	@Override
	public void endContact(BodyData contact) {}

	// the name GameLayer uses
	public void a() { createBodies(); }
}
