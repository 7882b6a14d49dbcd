/*
 * Defines a walking turtle enemy with three modes, set by active2 and charging. Walking shows the
 * shell animation at cruiseSpeed. Stopped shows the head frame and waits chargeTime. Charging
 * moves at chargeSpeed. Each onUpdate call moves it one step through walking, stopped, charging
 * and back to stopped. act counts the cooldown down, and when it expires on a stopped turtle,
 * endCharge returns it to walking. updateEnemy calls die on an active turtle and onUpdate
 * otherwise.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.model.Event;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.AchievementTracker;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.v.a.b.f;

public class Turtle extends Walker {
	/**
	 * This is true from the first onUpdate until endCharge. Other turtles read it through
	 * isActive.
	 */
	boolean active2;
	boolean charging;
	float cruiseSpeed = 50;
	float chargeSpeed = 600;
	/**
	 * Seconds a stopped turtle waits before endCharge sends it back to walking.
	 */
	float chargeTime =  3;

	float cooldown = 0;

	AnimatedImage shellSprite;
	f headFrame;

	public Turtle(World world) {
		super(world, false);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		setSize(40, 33);
		setOrigin(1);
		turned= true;
		mover.setSwipeDistance(cruiseSpeed);

		r region = ActorUtil.loadRegion("gfx/game/turtle.png");

		a_2<r> regions = new a_2<r>();

		// Frames 0 to 2 of the 4 by 1 image form the shell animation, and frame 3 is used as the
		// separate head frame.
		for (int i = 0; i < 3; i++) {
			r rg = ActorUtil.cropRegion(region, 4, 1, i, 0);
			regions.a(rg);
		}

		shellSprite = new AnimatedImage();
		shellSprite.setFrames(regions, 0.08f);

		r headRegion = ActorUtil.cropRegion(region,
				4, 1, 3, 0);
		headFrame = new f(headRegion);
		addActor(shellSprite);
		addActor(headFrame);
		shellSprite.a(s_() / 2f, j() / 2f, 1);
		shellSprite.setLooping(true);
		headFrame.a(s_() / 2f, j() / 2f, 1);
		headFrame.a_(false);
	}

	@Override
	public void avoidEnemy(Enemy enemy) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// A charging turtle calls scheduleDie on any enemy except an active turtle. A stopped
		// active turtle is set charging instead, and one that is already charging only gets the
		// base handling.
		if (charging) {
			if (enemy instanceof Turtle) {
				Turtle other = (Turtle) enemy;
				if (other.isActive()) {
					if (!other.isCharging()) {
						other.startCharge();
						// startCharge chooses a direction from the target, and this line then
						// overrides it with this turtle's direction, so the struck turtle travels
						// the same way.
						other.getMover()
								.setDirectionLeft(mover.isMovingLeft());
						super.avoidEnemy(enemy);
					} else {
						super.avoidEnemy(enemy);
					}
					return;
				}
			}
			enemy.scheduleDie();
			snapshotPosition();
		} else {
			super.avoidEnemy(enemy);
		}
	}

	public boolean isActive() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		return active2;
	}

	public boolean isCharging() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		return charging;
	}

	private void startCharge() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		charging = true;
		this.cooldown = 0;
		mover.reset();
		// The horizontal centers are compared. For example, a target at x 200 with width 40 has
		// its center at 220, and a turtle at x 100 with width 40 has its center at 120, so
		// setDirectionLeft(true) is called.
		if (target.U() + target.s_() / 2f > U() + s_()
				/ 2f) {
			mover.setDirectionLeft(true);
		} else {
			mover.setDirectionLeft(false);
		}
		mover.setSwipeDistance(chargeSpeed);
	}

	private void endCharge() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		active2= false;
		mover.reset();
		mover.setSwipeDistance(cruiseSpeed);
		// When the mover reports both directions or neither after reset, the sign of scaleX
		// decides, and a positive scale sets left.
		if (mover.isMovingLeft() == mover.isMovingRight()) {
			mover.setDirectionLeft(getScaleX() > 0);
		}
		shellSprite.a_(true);
		headFrame.a_(false);
	}

	@Override
	public void alertTarget() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		if (active2) {
			if (!charging) {
				startCharge();
			} else {
				super.alertTarget();
			}
		} else {
			super.alertTarget();
		}
		
	}
	@Override
	public void onUpdate() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// Every call reports a score of 100 and records Event.F, whichever mode comes next.
		reportScore(100);
		AchievementTracker.record(Event.F);
		if (!active2) {
			active2 = true;
			mover.reset();
			mover.setSwipeDistance(0);
			shellSprite.a_(false);
			headFrame.a_(true);
			cooldown = chargeTime;
		} else if (active2) {
			if (!charging) {
				startCharge();
			} else {
				// A hit while charging stops the turtle and restarts the chargeTime wait.
				charging = false;
				mover.reset();
				mover.setSwipeDistance(0);
				cooldown = chargeTime;
			}
		}
	}

	@Override
	public void act(float delta) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		super.act(delta);
		if (cooldown > 0) {
			cooldown -= delta;

			// startCharge sets cooldown to 0, so a charge never ends by time. Only a stopped
			// turtle whose wait runs out returns to walking.
			if (cooldown <= 0 && active2 ) {
				if (!charging) {
					endCharge();
				}
			}
		}
	}

	@Override
	public void updateEnemy() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		if (active2) {
			shellSprite.setPlaying(false);
			shellSprite.a_(false);
			headFrame.a_(true);
			die();
		} else {
			onUpdate();
		}
	}

	@Override
	public void avoidEdge() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// Edge avoidance is skipped entirely while charging.
		if (charging) {
			return;
		} else {
			super.avoidEdge();
		}
	}

	@Override
	public void die() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		shellSprite.setPlaying(false);
		shellSprite.a_(false);
		headFrame.a_(true);
		super.die();
	}

	@Override
	public void scheduleDeath() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
	}
}
