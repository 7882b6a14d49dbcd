/*
 * Wraps one dynamic Box2D body for a scene group and keeps the two in step. createBody and
 * createShapedBody replace any existing body, store the given pixel rectangle in bounds, and build
 * a box fixture in world units via UnitScale. Each fixture's user data is the shared BodyData
 * record, which accepts another fixture only if the base check passes and isStageContact approves
 * that fixture's BodyData; subclasses override isStageContact to choose what they react to. On
 * each a(float) call, updateSync runs first and copies body to actor or actor to body, depending
 * on syncFromBody, before the group's own update.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.BodyData;
import com.lanrario.g.prrb.data.ContactType;
import com.badlogic.gdx.logic.Condition;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class PhysicsActor extends Group
{
	protected boolean active;
	/**
	 * When true, syncActorFromBody places the actor from the body; when false, syncBodyFromActor
	 * moves the body to the actor.
	 */
	protected boolean syncFromBody = true;
	/**
	 * Copied into each new body definition at creation; when false, syncActorFromBody also copies
	 * the body angle into the actor's rotation.
	 */
	protected boolean fixedRotation = true;
	public Body body;
	protected World world;
	protected com.badlogic.gdx.math.n bounds;
	protected Fixture fixture;
	protected Array<Rectangle> touchPoints;
	protected BodyData contactListener;
	
	public PhysicsActor(World world)
	{
		super();
		
		touchPoints = new Array<Rectangle>();
		bounds = new com.badlogic.gdx.math.n();
		this.world = world;
		// The record starts as OtherPhysic and shares the bounds object, so later bounds.set calls
		// are seen through it.
		contactListener = new BodyData(ContactType.OtherPhysic, this, bounds)
		{
			@Override
			public boolean isBodyData(Fixture otherFixture)
			{
				if(!super.isBodyData(otherFixture)) return false;
				// The other fixture's user data is cast to BodyData, so any fixture passing the
				// base check must carry one.
				return isStageContact((BodyData) otherFixture.getUserData());
			}
		};
	}

	/**
	 * When run, the returned action sets the body's linear velocity to (x, y) converted to world
	 * units; it does nothing if no body exists at that moment.
	 */
	public CallAction moveBodyTo(final float x, final float y)
	{
		return new CallAction()
		{
			@Override
			public void run()
			{
				if(body != null)
					body.setLinearVelocity(UnitScale.toWorldUnits(x), UnitScale.toWorldUnits(y));
			}
		};
	}

	public BodyData getContactListener()
	{
		return contactListener;
	}

	// the shrunk names GameLayer and the motion controller use
	public BodyData u() { return getContactListener(); }
	public com.badlogic.gdx.math.n w() { return bounds; }
	public Body A() { return getBody(); }
	public float y() { return getBodyX(); }
	public float z() { return getBodyY(); }
	public void k_() { destroy(); }
	public void a(Condition condition) { destroyWhen(condition); }
	public Fixture a(float x, float y, float width, float height) { return createBody(x, y, width, height); }
	public boolean J() { return hasActions(); }

	/** called when the actor is moved (positionChanged); subclasses move what goes with it */
	protected void recordPosition() {
	}

	@Override
	protected void o_() {
		recordPosition();
	}

	public Array<Rectangle> getTouchPoints()
	{
		return touchPoints;
	}

	public void addTouchPoint(Rectangle point)
	{
		if(!this.touchPoints.a(point, true))
			this.touchPoints.add(point);
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public void removeTouchPoint(Rectangle point)
	{
		this.touchPoints.c(point, true);
	}

	/**
	 * Unlike createBody, the body origin is (x, y) itself, not the rectangle's centre, and the box
	 * is offset by center and rotated by angle; destroyBody also clears fixture before the
	 * rebuild.
	 */
	public Fixture createShapedBody(final float x, final float y, float width, float height, Vector2 center, float angle)
	{
		if(body != null)
		{
			destroyBody();
		}
		
		bounds.set(x, y, width, height);

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.j = fixedRotation;
		// Half extents are used because setAsBox takes half-width and half-height.
		float hw = UnitScale.toWorldUnits(width) / 2f;
		float hh = UnitScale.toWorldUnits(height) / 2f;	
		bodyDef.b_4.a(UnitScale.toWorldUnits(x), UnitScale.toWorldUnits(y));

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.d = 1f;
		fixtureDef.c = 0.0f;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(hw, hh, center, angle);
		fixtureDef.shape = shape;

		body = world.createBody(bodyDef);
		fixture = body.createFixture(fixtureDef);
		// The fixture carries the contact record so contact handling can reach this actor.
		fixture.setUserData(contactListener);

		// Disposing here is fine because the fixture holds its own copy of the shape.
		shape.dispose();
		
		return fixture;
	}

	public Fixture createBody(float x, float y, float width, float height)
	{
		if(body != null)
			world.destroyBody(body);

		bounds.set(x, y, width, height);

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.j = fixedRotation;
		// Example: x = 0 and width = 64 put the body at toWorldUnits(0) + toWorldUnits(64) / 2,
		// the middle of the rectangle.
		float hw = UnitScale.toWorldUnits(width) / 2f;
		float hh = UnitScale.toWorldUnits(height) / 2f;
		// the body sits at the centre of the given bottom-left rectangle
		bodyDef.b_4.a(UnitScale.toWorldUnits(x) + hw, UnitScale.toWorldUnits(y) + hh);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.c = 0.0f;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(hw, hh);
		fixtureDef.shape = shape;

		body = world.createBody(bodyDef);
		fixture = body.createFixture(fixtureDef);
		fixture.setUserData(contactListener);

		shape.dispose();

		return fixture;
	}

	/**
	 * Requires a body, since body.e() is read at once; the copy is taken now and handed to body.a
	 * only when the queued action runs, and only if a body still exists then.
	 */
	public void snapshotPosition()
	{
		final Vector2 position = new Vector2(body.e());

		a(ActorUtil.centerOnScreen(new CallAction()
		{
			@Override
			public void run()
			{
				if(body != null)
					body.a(position);
			}
		}));
	}

	public boolean isStageContact(BodyData contact)
	{
		return contact.type == ContactType.StagePhysic;
	}

	/**
	 * Requires a body; there is no null check, so both getters fail after destroyBody.
	 */
	public float getBodyX()
	{
		return body.b().x;
	}

	public float getBodyY()
	{
		return body.b().y;
	}
	
	public Body getBody()
	{
		return body;
	}
	
	/**
	 * Safe to call twice; clearing fixture as well keeps it from pointing into a destroyed body.
	 */
	public void destroyBody()
	{
		if(body != null)
		{
			world.destroyBody(body);
			body = null;
			fixture = null;
		}
	}
	
	@Override
	public void a(float delta)
	{
		// Syncing first means the actions run by super see positions from this step.
		updateSync();
		super.a(delta);
	}
	
	// either the body drives the actor or the actor drives the body
	private void updateSync()
	{
		if(body != null)
		{
			if(syncFromBody)
				syncActorFromBody();
			else
				syncBodyFromActor();
		}
	}

	public void syncActorFromBody()
	{
		if(body != null)
		{
			// Align.center matches createBody, which puts the body origin at the rectangle's
			// centre; bounds is then refreshed from the actor.
			a(UnitScale.toPixels(body.b().x), UnitScale.toPixels(body.b().y), Align.center);
			bounds.set(U(), V(), s_(), j());

			if(!fixedRotation)
			{
				g(Align.center);
				m((float) Math.toDegrees(body.c()));
			}
		}
	}

	public void syncBodyFromActor()
	{
		if(body != null)
		{
			// The actor's centre goes to world units and its rotation from degrees to radians;
			// setTransform moves the body directly, ignoring velocity.
			body.setTransform(UnitScale.toWorldUnits(U() + s_() / 2f), UnitScale.toWorldUnits(V() + j() / 2f), (float) Math.toRadians(ad()));
		}
	}
	
	public void destroy()
	{
		destroyBody();
		l_();
	}
	
	/**
	 * A helper child actor holds an action that tests the condition on each run; it destroys this
	 * actor and returns true once the condition is met, and returns false until then.
	 */
	public void destroyWhen(final Condition condition)
	{
		final Actor busEvent = new Actor();
		a(busEvent);
		busEvent.a(new Action()
		{
			@Override
			public boolean a(float delta)
			{
				if(condition.isMet())
				{
					destroy();
					return true;
				}
				return false;
			}
		});
	}
}
