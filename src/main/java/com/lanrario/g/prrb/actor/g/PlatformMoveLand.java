package com.lanrario.g.prrb.actor.g;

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
import com.badlogic.gdx.utils.Align;
import com.lanrario.g.prrb.c.GameConfig;
import com.lanrario.g.prrb.d.WorldUnits;
import com.lanrario.g.prrb.data.ContactData;
import com.lanrario.g.prrb.data.ContactListener;
import com.lanrario.g.prrb.data.ContactType;

import p.sunmes.les.a.a;
import p.sunmes.les.e.d;

/**
 * Box2D platform whose motion depends on PlatformMoveType; applyMoveType must run after position
 * and size are set.
 */
public final class PlatformMoveLand extends PhysicsActor implements
		ContactListener {
	public enum PlatformMoveType {
		Gravity,
		VerticalMultiple,
		Horizontal,
		Vertical,
		ZPath,
		Balance,
		FourRotation
	}

	private boolean gravityTriggered;
	private PlayerActor anchor;
	private PlatformMoveType moveType = PlatformMoveType.Gravity;
	private PlayerActor rider;

	private float originX, originY;
	private float moveRange = 100, moveSpeed = 100;
	private Image image;

	public PlatformMoveLand(World _world) {
		super(_world);
		image = new Image(
				d.a(d.a("gfx/game/platforms_2.png"), 1, 5, 0, 0));

		addActor(image);
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		contactData.contactType = ContactType.OtherPhysic;
	}

	public final void setAnchor(PlayerActor anchor) {
		this.anchor = anchor;
	}

	public final void setRange(float range) {
		moveRange = range;
	}

	public final void setSpeed(float speed) {
		moveSpeed = speed;
	}

	private static PlatformMoveLand createLand(World world, Group pane,
			float x, float y) {
		PlatformMoveLand land = new PlatformMoveLand(world);
		land.setPosition(x, y, Align.center);
		land.applyMoveType(PlatformMoveType.FourRotation);
		pane.addActor(land);
		return land;
	}

	/**
	 * Builds a kinematic pivot spinning at -0.6 rad/s with four platforms 200 pixels above, below,
	 * right and left, each pinned by a revolute joint.
	 */
	public static void createRotor(World world, Group pane, float x, float y,
			final PlayerActor anchor) {
		Image image = d.b("gfx/game/platform_circle.png");
		pane.addActor(image);
		image.setPosition(x, y, Align.center);

		final Body pivot;
		{
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.KinematicBody;
			bodyDef.position.set(WorldUnits.toWorld(x), WorldUnits.toWorld(y));
			bodyDef.fixedRotation = false;
			FixtureDef fixtureDef = new FixtureDef();
			CircleShape shape = new CircleShape();
			shape.setRadius(WorldUnits.toWorld(10));
			fixtureDef.shape = shape;
			pivot = world.createBody(bodyDef);
			pivot.createFixture(fixtureDef);
			shape.dispose();
		}
		image.addAction(new Action() {
			@Override
			public final boolean act(float delta) {
				// The velocity is reapplied every frame and the action never finishes, so the spin
				// lasts while the image stays on stage.
				pivot.setAngularVelocity(-0.6f);
				return false;
			}
		});
		PlatformMoveLand[] lands = new PlatformMoveLand[] {
				createLand(world, pane, x + 0, y + 200),
				createLand(world, pane, x + 0, y - 200),
				createLand(world, pane, x + 200, y + 0),
				createLand(world, pane, x - 200, y + 0) };
		for (PlatformMoveLand land : lands) {
			land.anchor = anchor;
			RevoluteJointDef jointDef = new RevoluteJointDef();
			// Each joint anchors at the land's own centre, so the land stays level around that
			// point while the dynamic body is carried by the spinning pivot.
			jointDef.initialize(pivot, land.getBody(),
					land.getBody().getWorldCenter());
			jointDef.enableLimit = true;
			world.createJoint(jointDef);
		}
	}

	/**
	 * Every type starts as a frictionless kinematic body, and the spawn position is stored in
	 * world units as the origin.
	 */
	public final void applyMoveType(PlatformMoveType type) {
		this.moveType = type;
		super.syncBody(getX(), getY(), getWidth(), getHeight());
		fixture.setFriction(0);
		body.setType(BodyType.KinematicBody);
		originX = body.getPosition().x;
		originY = body.getPosition().y;
		if (type == PlatformMoveType.FourRotation) {
			// Density has to be set before resetMassData, otherwise the dynamic body gets no mass
			// from its fixture.
			body.setType(BodyType.DynamicBody);
			fixture.setDensity(1);
			body.resetMassData();
		} else if (type == PlatformMoveType.Balance) {
			moving = false;

			body.setType(BodyType.DynamicBody);
			body.setFixedRotation(false);
			fixture.setDensity(1);
			body.resetMassData();

			Image image = d.b("gfx/game/platform_circle.png");
			addActor(image);
			image.setPosition(this.getWidth() / 2, this.getHeight() / 2,
					Align.center);

			final Body basePoint;
			{
				BodyDef bodyDef = new BodyDef();
				bodyDef.type = BodyDef.BodyType.KinematicBody;
				bodyDef.position.set(
						WorldUnits.toWorld(this.getX() + this.getWidth() / 2),
						WorldUnits.toWorld(this.getY() + this.getHeight() / 2));
				bodyDef.fixedRotation = false;
				FixtureDef fixtureDef = new FixtureDef();
				CircleShape shape = new CircleShape();
				shape.setRadius(WorldUnits.toWorld(10));
				fixtureDef.shape = shape;
				basePoint = world.createBody(bodyDef);
				basePoint.createFixture(fixtureDef);
				shape.dispose();
			}
			// The platform can tilt at most 45 degrees either way around its centre.
			final float degMax = 45;
			RevoluteJointDef jointDef = new RevoluteJointDef();
			jointDef.initialize(basePoint, body, basePoint.getWorldCenter());
			jointDef.enableLimit = true;
			jointDef.lowerAngle = (float) Math.toRadians(-degMax);
			jointDef.upperAngle = (float) Math.toRadians(degMax);
			world.createJoint(jointDef);
		} else if (type == PlatformMoveType.Horizontal) {
			clearActions();
			// Pause is the time to cover moveRange at moveSpeed; for example range 100 at speed
			// 100 gives a 1 second leg.
			final float pause = moveRange / moveSpeed;
			final PlatformMoveLand self = this;
			// The first action waits until finished is set in act when the anchor comes near, then
			// waits one more second before looping.
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveAction(moveSpeed, 0), delay(pause),
							moveAction(0, 0), moveAction(-moveSpeed, 0),
							delay(pause), moveAction(0, 0)))));
		} else if (type == PlatformMoveType.Vertical) {
			clearActions();
			final float pause = moveRange / moveSpeed;
			final PlatformMoveLand self = this;
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveAction(0, moveSpeed), delay(pause),
							moveAction(0, 0), moveAction(0, -moveSpeed),
							delay(pause), moveAction(0, 0)))));
		} else if (type == PlatformMoveType.ZPath) {
			clearActions();
			// Each diagonal leg takes a third of the pause, so three legs span moveRange on each
			// axis.
			final float pause = moveRange / moveSpeed;
			final PlatformMoveLand self = this;
			addAction(sequence(new Action() {
				@Override
				public final boolean act(float delta) {
					return self.finished;
				}
			}, delay(1), repeat(
					-1,
					sequence(moveAction(moveSpeed, moveSpeed),
							delay(pause / 3), moveAction(-moveSpeed,
									moveSpeed), delay(pause / 3),
							moveAction(moveSpeed, moveSpeed), delay(pause / 3),
							moveAction(0, 0), moveAction(-moveSpeed, -moveSpeed),
							delay(pause / 3), moveAction(moveSpeed, -moveSpeed),
							delay(pause / 3), moveAction(-moveSpeed, -moveSpeed),
							delay(pause / 3), moveAction(0, 0)))));
		} else if (type == PlatformMoveType.VerticalMultiple) {
			clearActions();
			// Moves down steadily; act resets it to the origin once it has dropped by moveRange.
			body.setLinearVelocity(0, WorldUnits.toWorld(-moveSpeed));
		} else if (type == PlatformMoveType.Gravity) {
			clearActions();
			gravityTriggered = false;
		}
	}

	@Override
	public final void onPlayerContact(ContactData contact) {
		if (contact.contactType == ContactType.Player) {
			if (moveType == PlatformMoveType.Gravity) {
				if (!gravityTriggered) {
					gravityTriggered = true;
					final PlatformMoveLand self = this;
					// The fall starts 0.1 s after the first player contact, and only once, because
					// of gravityTriggered.
					this.addAction(sequence(delay(0.1f), new a() {

						@Override
						public final void a() {
							self.body.setType(BodyType.DynamicBody);
						}
					}));
				}
			} else
				rider = (PlayerActor) contact.other;
		}
	}

	@Override
	public final boolean canCollide(ContactData contact) {
		// Stage physics bodies are ignored, so moving platforms pass through the level geometry.
		return (contact.contactType == ContactType.StagePhysic) ? false : super
				.canCollide(contact);
	}

	@Override
	public final void onContactEnd(ContactData contact) {
		// Only the player currently riding is cleared, and its platform speed drops to 0 so it
		// stops being carried.
		if (contact.contactType == ContactType.Player && this.rider == contact.other) {
			rider.platformMotion.platformSpeed = 0;
			this.rider = null;
		}
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		if (body == null)
			return;

		if (moveType == PlatformMoveType.VerticalMultiple) {
			if (WorldUnits.toPixels(originY) - getY() >= moveRange)
				body.setTransform(originX, originY, 0);
			body.setLinearVelocity(0, WorldUnits.toWorld(-moveSpeed));
		} else if (moveType == PlatformMoveType.Gravity
				|| moveType == PlatformMoveType.Balance) {
			// Horizontal velocity is zeroed each frame, so only vertical motion remains.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		} else {
			if (!finished && anchor != null) {
				// Motion is armed once the anchor is within three fifths of the screen width
				// horizontally.
				if (Math.abs(getX() - anchor.getX()) <= (GameConfig.width / 5 * 3)) {
					finished = true;
				}
			}

			if (rider != null) {
				// The rider receives the platform's horizontal speed in pixels so it moves along
				// with it.
				rider.platformMotion.platformSpeed = WorldUnits
						.toPixels(body.getLinearVelocity().x);
			}
		}
	}

}
