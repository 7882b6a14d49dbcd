/*
 * A player bullet actor whose image and animation are cut from one sheet, and which flies on a
 * dynamic circle body made by initBody. Each a(float) step rewrites only the horizontal velocity,
 * to speed signed by facingLeft. recordPosition keeps the last two V() readings, and
 * handleBoundary compares the newer one with an area. Above the area the bullet gets a rising
 * velocity; otherwise updateSync swaps the still image for a one-shot animation and queues a
 * DestroyAction, and the animation's finish listener calls destroy(). A separate destroyWhen
 * condition fires once V() drops below -100.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.callbacks.Condition;
import com.badlogic.gdx.callbacks.Listener;
import com.badlogic.gdx.game.model.ObjectType;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class FlameBullet extends PhysicsActor {

	/**
	 * previousY and currentY are shifted in recordPosition, so handleBoundary sees the value from
	 * the latest recordPosition call, not a live reading.
	 */
	float previousY;
	float currentY;
	/**
	 * The vertical speed that setVelocity converts with UnitScale.toWorldUnits, but only when
	 * rising is true.
	 */
	float riseSpeed = 1011.0F;
	float speed = 1200.0F;
	AnimatedImage flameAnimation;
	com.badlogic.gdx.v.a.b.f flameImage;
	/**
	 * Set only by initBody; it flips the sign of the horizontal velocity in both a(float) and
	 * setVelocity.
	 */
	boolean facingLeft;

	public FlameBullet(World world) {
		super(world);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.contactListener.type = ObjectType.PlayerBullet;
		// The same sheet is cropped with 4, 1 and an index from 0 to 3: index 0 becomes the still
		// image and indexes 1 to 3 become the animation frames.
		com.badlogic.gdx.graphics.g2d.r sheet = ActorUtil.loadRegion("gfx/game/flame_bullet.png");
		this.flameImage = new com.badlogic.gdx.v.a.b.f(ActorUtil.cropRegion(sheet, 4, 1, 0, 0));
		Array<com.badlogic.gdx.graphics.g2d.r> frames = new Array<>();
		frames.a(ActorUtil.cropRegion(sheet, 4, 1, 1, 0));
		frames.a(ActorUtil.cropRegion(sheet, 4, 1, 2, 0));
		frames.a(ActorUtil.cropRegion(sheet, 4, 1, 3, 0));
		this.flameAnimation = new AnimatedImage();
		this.flameAnimation.setFrames(frames, 0.1F);
		this.a(16.0F, 16.0F);
		this.a(this.flameImage);
		this.flameImage.d(-9.0F, -4.0F);
		this.a(this.flameAnimation);
		this.flameAnimation.a(this.s_() / 2.0F, this.j() / 2.0F, 1);
		// The animation starts hidden, stopped and non-looping; only updateSync reveals and
		// restarts it, so it plays once.
		this.flameAnimation.a_(false);
		this.flameAnimation.setLooping(false);
		this.flameAnimation.setPlaying(false);
		// Finishing the one-shot animation is what removes the actor itself; the DestroyAction
		// queued in updateSync deals only with the body.
		this.flameAnimation.setFinishListener(new Listener<AnimatedImage>() {
			{
				Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			}

			@Override
			public void onEvent(AnimatedImage image) {
				Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
				Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
				FlameBullet.this.destroy();
			}
		});
		// A second way out: a bullet whose V() falls below -100 is destroyed even if it never
		// reached handleBoundary.
		this.destroyWhen(new Condition() {
			{
				Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			}

			@Override
			public boolean isMet() {
				Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
				return FlameBullet.this.V() < -100.0F;
			}
		});
	}

	@Override
	protected void recordPosition() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		super.recordPosition();
		// Shift first, then read, so previousY holds the value from the prior call.
		this.previousY = this.currentY;
		this.currentY = this.V();
	}

	@Override
	public void a(float delta) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		super.a(delta);
		// Before initBody there is no body, so the step only runs the actor update.
		if (this.body != null) {
			// The vertical component is read back from body.e() and kept, so a rise set by
			// setVelocity survives this per-step rewrite of the horizontal speed.
			this.body.a(UnitScale.toWorldUnits(this.facingLeft ? -this.speed : this.speed), this.body.e().y);
		}

	}

	public void initBody(boolean facingLeft) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// If initBody is called again, the old body is handed to world.a before a replacement is
		// made.
		if (this.body != null) {
			this.world.a(this.body);
		}

		this.bounds.a(this.U(), this.V(), this.s_(), this.j());
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.j = this.fixedRotation;
		// Both halves are in world units. Adding them centres the body on the actor, and halfWidth
		// also serves as the circle radius.
		float halfWidth = UnitScale.toWorldUnits(this.s_()) / 2.0F;
		float halfHeight = UnitScale.toWorldUnits(this.j()) / 2.0F;
		bodyDef.position.a(UnitScale.toWorldUnits(this.U()) + halfWidth, UnitScale.toWorldUnits(this.V()) + halfHeight);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.b_4 = 0.0F;
		fixtureDef.c = 0.0F;
		CircleShape shape = new CircleShape();
		shape.setRadius(halfWidth);
		fixtureDef.shape = shape;
		this.body = this.world.a(bodyDef);
		this.fixture = this.body.a(fixtureDef);
		this.fixture.a(this.contactListener);
		shape.c();
		this.body.a(true);
		this.fixture.c(0.0F);
		this.fixture.a(0.3F);
		this.body.g();
		this.body.b(5.0F);
		this.facingLeft = facingLeft;
	}

	/**
	 * The swap runs only while flameAnimation.S() is false. It hides the still image, restarts the
	 * animation and queues a DestroyAction.
	 */
	public void updateSync() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (!this.flameAnimation.S()) {
			this.flameImage.a_(false);
			this.flameAnimation.a_(true);
			this.flameAnimation.restart();
			this.a(new DestroyAction(this));
		}

	}

	// the names GameLayer uses
	public void a(boolean facingLeft) { initBody(facingLeft); }
	public void b(boolean rising) { setVelocity(rising); }

	/**
	 * Replaces both velocity components. For example, facingLeft with rising gives
	 * (toWorldUnits(-1200), toWorldUnits(1011)), and not rising gives a vertical speed of zero.
	 */
	public void setVelocity(boolean rising) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (this.body != null) {
			this.body.a(UnitScale.toWorldUnits(this.facingLeft ? -this.speed : this.speed), UnitScale.toWorldUnits(rising ? this.riseSpeed : 0.0F));
		}

	}

	/**
	 * The check uses currentY, so it depends on recordPosition having run. Above area.j + area.l
	 * the bullet rises; otherwise it bursts and sets disabled on its contact listener.
	 */
	public void handleBoundary(com.badlogic.gdx.math.n area) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (this.currentY > area.j + area.l) {
			this.setVelocity(true);
		} else {
			this.updateSync();
			this.getContactListener().disabled = true;
		}

	}
}
