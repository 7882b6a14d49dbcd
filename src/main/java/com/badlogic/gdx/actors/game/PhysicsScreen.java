/*
 * A platform actor backed by a Box2D body whose motion is chosen by applyMoveType, which builds
 * the body and then either schedules scene2d actions, makes the body dynamic, or joins it to a
 * kinematic pivot. Range, speed and anchor must be set before applyMoveType, because the timings
 * are computed there. Each frame, act enforces the motion for the chosen type, starts the waiting
 * patterns once the anchor comes near, and passes the platform's horizontal velocity to a player
 * standing on it. The contact callbacks record that player as the rider or, for Gravity, drop the
 * platform shortly after the first touch. createRotor builds four such platforms pinned around a
 * spinning pivot.
 */
package com.badlogic.gdx.actors.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;
import com.lanrario.g.prrb.data.ContactType;

public final class PhysicsScreen extends PhysicsActor implements
		ContactListener {
	/** PlatformMoveType under the name GameLayer uses */
	public interface Mode {
		PlatformMoveType Gravity = PlatformMoveType.Gravity, VerticalMultiple = PlatformMoveType.VerticalMultiple,
				Horizontal = PlatformMoveType.Horizontal, Vertical = PlatformMoveType.Vertical, ZPath = PlatformMoveType.ZPath,
				Balance = PlatformMoveType.Balance;
	}

	public enum PlatformMoveType {
		Gravity,
		VerticalMultiple,
		Horizontal,
		Vertical,
		ZPath,
		Balance,
		FourRotation
	}

	/**
	 * Makes only the first player touch on a Gravity platform schedule the drop;
	 * applyMoveType(Gravity) clears it again.
	 */
	private boolean gravityTriggered;
	private Player anchor;
	private PlatformMoveType moveType = PlatformMoveType.Gravity;
	/**
	 * The player standing on a non-Gravity platform: set in beginContact, and cleared in
	 * endContact only when that same player leaves.
	 */
	private Player rider;

	/**
	 * The body position in world units, captured just after the body is built; VerticalMultiple
	 * teleports back here.
	 */
	private float originX, originY;
	/**
	 * Range is in pixels and speed in pixels per second, converted with UnitScale; the action
	 * patterns keep the values these had when applyMoveType ran.
	 */
	private float moveRange = 100, moveSpeed = 100;
	private Image image;
	/** set once the anchor comes near: the moving types start then */
	private boolean finished;

	public PhysicsScreen(World _world) {
		super(_world);
		image = new Image(
				ActorUtil.cropRegion(ActorUtil.loadRegion("gfx/game/platforms_2.png"), 1, 5, 0, 0));

		addActor(image);
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		contactListener.type = ContactType.OtherPhysic;
	}

	public final void setAnchor(Player anchor) {
		this.anchor = anchor;
	}

	public final void setRange(float range) {
		moveRange = range;
	}

	public final void setSpeed(float speed) {
		moveSpeed = speed;
	}

	private static PhysicsScreen createLand(World world, com.badlogic.gdx.v.a.e_2 pane,
			float x, float y) {
		PhysicsScreen land = new PhysicsScreen(world);
		land.setPosition(x, y, Align.center);
		// FourRotation makes the body dynamic with density 1, so the joints made in createRotor
		// can carry it.
		land.applyMoveType(PlatformMoveType.FourRotation);
		pane.addActor(land);
		return land;
	}

	public static void createRotor(World world, com.badlogic.gdx.v.a.e_2 pane, float x, float y,
			final Player anchor) {
		Image image = ActorUtil.createImage("gfx/game/platform_circle.png");
		pane.addActor(image);
		image.setPosition(x, y, Align.center);

		// Kinematic, so gravity and collisions don't move it; only the angular velocity set below
		// turns it.
		final Body pivot;
		{
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.KinematicBody;
			bodyDef.position.set(UnitScale.toWorldUnits(x), UnitScale.toWorldUnits(y));
			bodyDef.fixedRotation = false;
			FixtureDef fixtureDef = new FixtureDef();
			CircleShape shape = new CircleShape();
			shape.setRadius(UnitScale.toWorldUnits(10));
			fixtureDef.shape = shape;
			pivot = world.createBody(bodyDef);
			pivot.createFixture(fixtureDef);
			shape.dispose();
		}
		image.addAction(new Action() {
			@Override
			public final boolean act(float delta) {
				// Re-applied every frame; returning false keeps the action running, so the spin
				// never ends.
				pivot.setAngularVelocity(-0.6f);
				return false;
			}
		});
		// Four platforms placed 200 px above, below, right of and left of the pivot.
		PhysicsScreen[] lands = new PhysicsScreen[] {
				createLand(world, pane, x + 0, y + 200),
				createLand(world, pane, x + 0, y - 200),
				createLand(world, pane, x + 200, y + 0),
				createLand(world, pane, x - 200, y + 0) };
		for (PhysicsScreen land : lands) {
			land.anchor = anchor;
			RevoluteJointDef jointDef = new RevoluteJointDef();
			// Anchored at the land's own centre, with enableLimit and the def's zero lower and
			// upper angles; this locks the land's angle to the pivot's, so the spin carries each
			// land round a circle of radius 200 px.
			jointDef.initialize(pivot, land.getBody(),
					land.getBody().getWorldCenter());
			jointDef.enableLimit = true;
			world.createJoint(jointDef);
		}
	}

	public final void applyMoveType(PlatformMoveType type) {
		this.moveType = type;
		// Builds the body from the actor's current position and size, so the position must be set
		// before this call, as createLand does.
		super.createBody(getX(), getY(), getWidth(), getHeight());
		fixture.setFriction(0);
		// Starts kinematic, so velocity drives it and gravity doesn't; the FourRotation and
		// Balance branches switch it to dynamic below.
		body.setType(BodyType.KinematicBody);
		originX = body.getPosition().x;
		originY = body.getPosition().y;
		if (type == PlatformMoveType.FourRotation) {
			body.setType(BodyType.DynamicBody);
			fixture.setDensity(1);
			// Mass is recomputed after the density change, or the dynamic body would keep its old
			// mass.
			body.resetMassData();
		} else if (type == PlatformMoveType.Balance) {
			fixedRotation = false;

			body.setType(BodyType.DynamicBody);
			body.setFixedRotation(false);
			fixture.setDensity(1);
			body.resetMassData();

			Image image = ActorUtil.createImage("gfx/game/platform_circle.png");
			addActor(image);
			image.setPosition(this.getWidth() / 2, this.getHeight() / 2,
					Align.center);

			final Body basePoint;
			{
				BodyDef bodyDef = new BodyDef();
				bodyDef.type = BodyDef.BodyType.KinematicBody;
				// The pivot sits at the platform's centre in world units, matching the centred
				// circle image.
				bodyDef.position.set(
						UnitScale.toWorldUnits(this.getX() + this.getWidth() / 2),
						UnitScale.toWorldUnits(this.getY() + this.getHeight() / 2));
				bodyDef.fixedRotation = false;
				FixtureDef fixtureDef = new FixtureDef();
				CircleShape shape = new CircleShape();
				shape.setRadius(UnitScale.toWorldUnits(10));
				fixtureDef.shape = shape;
				basePoint = world.createBody(bodyDef);
				basePoint.createFixture(fixtureDef);
				shape.dispose();
			}
			final float degMax = 45;
			RevoluteJointDef jointDef = new RevoluteJointDef();
			jointDef.initialize(basePoint, body, basePoint.getWorldCenter());
			jointDef.enableLimit = true;
			// Tilt is limited to 45° either side of the starting angle, about ±0.785 rad.
			jointDef.lowerAngle = (float) Math.toRadians(-degMax);
			jointDef.upperAngle = (float) Math.toRadians(degMax);
			world.createJoint(jointDef);
		} else if (type == PlatformMoveType.Horizontal) {
			clearActions();
			// Seconds needed to cover moveRange at moveSpeed: range 100 and speed 100 give 1 s,
			// and a speed of 0 makes the pause infinite.
			final float pause = moveRange / moveSpeed;
			final PhysicsScreen self = this;
			// The first action returns finished, so the sequence waits until act sets it, then
			// after 1 s loops forever (-1): right, pause, stop, left, pause, stop.
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveBodyTo(moveSpeed, 0), delay(pause),
							moveBodyTo(0, 0), moveBodyTo(-moveSpeed, 0),
							delay(pause), moveBodyTo(0, 0)))));
		} else if (type == PlatformMoveType.Vertical) {
			clearActions();
			final float pause = moveRange / moveSpeed;
			final PhysicsScreen self = this;
			// The same pattern as Horizontal on the y axis: up, pause, stop, down, pause, stop.
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveBodyTo(0, moveSpeed), delay(pause),
							moveBodyTo(0, 0), moveBodyTo(0, -moveSpeed),
							delay(pause), moveBodyTo(0, 0)))));
		} else if (type == PlatformMoveType.ZPath) {
			clearActions();
			// Each diagonal leg gets a third of the pause, e.g. 1/3 s at 100/100: three zigzag
			// legs upward, a stop, then three downward.
			final float pause = moveRange / moveSpeed;
			final PhysicsScreen self = this;
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveBodyTo(moveSpeed, moveSpeed),
							delay(pause / 3), moveBodyTo(-moveSpeed,
									moveSpeed), delay(pause / 3),
							moveBodyTo(moveSpeed, moveSpeed), delay(pause / 3),
							moveBodyTo(0, 0), moveBodyTo(-moveSpeed, -moveSpeed),
							delay(pause / 3), moveBodyTo(moveSpeed, -moveSpeed),
							delay(pause / 3), moveBodyTo(-moveSpeed, -moveSpeed),
							delay(pause / 3), moveBodyTo(0, 0)))));
		} else if (type == PlatformMoveType.VerticalMultiple) {
			clearActions();
			// Starts falling at once; act keeps this velocity and resets the body to its origin.
			body.setLinearVelocity(0, UnitScale.toWorldUnits(-moveSpeed));
		} else if (type == PlatformMoveType.Gravity) {
			clearActions();
			gravityTriggered = false;
		}
	}

	@Override
	public final void beginContact(BodyData contact) {
		if (contact.type == ContactType.Player) {
			if (moveType == PlatformMoveType.Gravity) {
				if (!gravityTriggered) {
					gravityTriggered = true;
					final PhysicsScreen self = this;
					// After 0.1 s the body becomes dynamic and falls under world gravity; act
					// keeps its x velocity at 0.
					this.addAction(sequence(delay(0.1f), new CallAction() {

						@Override
						public final void run() {
							self.body.setType(BodyType.DynamicBody);
						}
					}));
				}
			} else
				rider = (Player) contact.userData;
		}
	}

	@Override
	public final boolean isStageContact(BodyData contact) {
		// StagePhysic contacts never count here; every other contact defers to super.
		return (contact.type == ContactType.StagePhysic) ? false : super
				.isStageContact(contact);
	}

	@Override
	public final void endContact(BodyData contact) {
		// Only the recorded rider clears the field, and 0 is passed to it as it steps off; another
		// player leaving changes nothing.
		if (contact.type == ContactType.Player && this.rider == contact.userData) {
			rider.c().b(0f);
			this.rider = null;
		}
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// Nothing to drive until applyMoveType has built a body.
		if (body == null)
			return;

		if (moveType == PlatformMoveType.VerticalMultiple) {
			// Pixels fallen below the stored origin; at range 100 and speed 100 the body is reset
			// about once a second.
			if (UnitScale.toPixels(originY) - getY() >= moveRange)
				body.setTransform(originX, originY, 0);
			body.setLinearVelocity(0, UnitScale.toWorldUnits(-moveSpeed));
		} else if (moveType == PlatformMoveType.Gravity
				|| moveType == PlatformMoveType.Balance) {
			// Zeroes horizontal drift while keeping vertical motion, so Gravity platforms fall
			// straight and Balance platforms only tilt on their joint.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		} else {
			if (!finished && anchor != null) {
				// Sets finished once the anchor is within three fifths of the stage width
				// horizontally, e.g. 480 px on an 800 px stage; it never resets.
				if (Math.abs(getX() - anchor.getX()) <= (getStage().getWidth() / 5 * 3)) {
					finished = true;
				}
			}

			// Passes the body's x velocity, converted to pixels, to the rider every frame while it
			// stands here.
			if (rider != null) {
				rider.c().b(UnitScale
						.toPixels(body.getLinearVelocity().x));
			}
		}
	}

	// the names GameLayer uses
	public final void a(PlatformMoveType type) { applyMoveType(type); }
	public final void b(float range) { setRange(range); }
	public final void c(float speed) { setSpeed(speed); }
	public final void a(Player anchor) { setAnchor(anchor); }
	public static void a(World world, com.badlogic.gdx.v.a.e_2 pane, float x, float y, Player anchor) { createRotor(world, pane, x, y, anchor); }
}
