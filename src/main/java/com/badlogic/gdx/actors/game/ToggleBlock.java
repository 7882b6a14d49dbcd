/*
 * Makes a 64 by 64 block with a sprite that can be switched between solid and pass-through.
 * createEdgeBody builds a kinematic box and a thin edge along its top, both tagged with the shared
 * contact record. toggle flips both fixtures between sensor and solid and sets sprite.ae().M to
 * 0.3 or 1; scheduleToggle defers that flip to action processing. The contact callbacks do
 * nothing.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.lanrario.g.prrb.data.ContactType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;

public class ToggleBlock extends PhysicsActor implements ContactListener
{
	com.badlogic.gdx.v.a.b.f sprite;
	Fixture edgeFixture;
	/**
	 * True while the fixtures are solid; the first toggle makes them sensors.
	 */
	boolean slowMotion = true;
	public ToggleBlock(World world)
	{
		super(world);
		
		a(64f, 64f);
		contactListener.type = ContactType.OtherPhysic;
		sprite = ActorUtil.createLabel("gfx/game/kongzhizhuankuai.png");
		a(sprite);
		sprite.a(s_(), j());
		sprite.g(Align.center);
	}
	
	/**
	 * The flip is queued as an action rather than done here, so it happens when this actor's
	 * actions next run.
	 */
	public void scheduleToggle()
	{		
		a(new CallAction()
		{
			@Override
			public void run() {
				toggle();
			}
		});
	}
	
	// switches between solid and pass-through; the sprite turns translucent while the fixtures are sensors
	public void toggle()
	{
		if(slowMotion)
		{
			slowMotion = false;
			sprite.ae().M = 0.3f;
			// This assumes createEdgeBody built the body; a body made by createBody alone would
			// leave edgeFixture null here.
			if(body != null)
			{
				fixture.setSensor(true);
				edgeFixture.setSensor(true);
			}
		}
		else
		{
			slowMotion = true;
			sprite.ae().M = 1f;
			if(body != null)
			{
				fixture.setSensor(false);
				edgeFixture.setSensor(false);
			}
		}
	}
	
	public void createEdgeBody()
	{
		// The box is centred on the current rectangle, then switched to kinematic.
		createBody(U(), V(), s_(), j());		
		fixture.b(0f);
		body.setType(BodyDef.BodyType.KinematicBody);

		FixtureDef fixtureDef = new FixtureDef();	
		fixtureDef.b_4 = 0.0f;
 
		// edge along the top, with ghost vertices reaching past both ends
		EdgeShape shape = new EdgeShape();
		float width = UnitScale.toWorldUnits(s_()) / 2;
		// The extra 2 pixels place the edge 1 pixel above the box top: with a height of 64, the
		// box reaches 32 above the centre and the edge sits at 33.
		float height = UnitScale.toWorldUnits(j() + 2) / 2;
		shape.set(-width, height, width, height);
		// The ghost vertices lie at three half-widths from the centre, past each end of the edge.
		shape.a(-width * 3, height);
		shape.b(width * 3, height);
		fixtureDef.shape = shape;

		edgeFixture = body.createFixture(fixtureDef);
		edgeFixture.setUserData(contactListener);		
 
		shape.dispose();
	}
	@Override
	public void beginContact(BodyData contact) {}
	
	@Override
	public void endContact(BodyData contact) {}

	// the names GameLayer uses
	public void a() { scheduleToggle(); }
	public void d() { createEdgeBody(); }
}
