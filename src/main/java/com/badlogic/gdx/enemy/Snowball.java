/*
 * Defines a snowball enemy that starts as a kinematic circle body and turns dynamic when its chase
 * begins. There are three ways it ends: a player contact, alertTarget, or the mover's centered
 * callback. Each of them calls scheduleDie, and the first two also mark the player hurt. die
 * removes the body, hides the snowball frame, and scatters five fragment labels with random arcs.
 * scheduleDeath is overridden with an empty body.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.ArcAction;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.Player;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.RandomUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.model.Event;
import com.badlogic.gdx.model.PhysicType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.AchievementTracker;
import com.badlogic.gdx.v.a.b.f;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Snowball extends Enemy implements ContactListener {
	f snowFrame;

	public Snowball(World world) {
		super(world);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		chaseRange = 70;
		snowFrame = ActorUtil.createLabel("gfx/game/xueqiu.png");
		setSize(62, 62);
		setOrigin(1);
		snowFrame.a(s_(), j());
		addActor(snowFrame);
		snowFrame.a(s_() / 2f, j() / 2f, 1);
		mover.setOnCentered(new com.badlogic.gdx.listener.Callback() {
			{
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
			}

			@Override
			public void invoke() {
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
				// Reaching the centered point records Event.O before the snowball schedules its
				// own death.
				AchievementTracker.record(Event.O);
				scheduleDie();
			}
		});
	}

	@Override
	public void configureMover() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// Any earlier body is passed to world.a before the replacement is built, so each call
		// works from the current bounds.
		if (body != null) {
			world.a(body);
		}
		bounds.a(U(), V(), s_(), j());

		BodyDef def = new BodyDef();
		def.a = BodyDef.BodyType.KinematicBody;
		// The body origin sits at the actor's center, x plus half the width and y plus half the
		// height in world units, which matches the circle being centered on the origin. For
		// example, x 100 with width 62 gives a center at 131 pixels.
		float w = UnitScale.toWorldUnits(s_()) / 2f;
		float h = UnitScale.toWorldUnits(j()) / 2f;
		def.b_4.a(
				UnitScale.toWorldUnits(U()) + w,
				UnitScale.toWorldUnits(V()) + h);

		FixtureDef fixtureDef = new FixtureDef();

		fixtureDef.b_4 = 0;
		fixtureDef.c = 0;

		CircleShape shape = new CircleShape();
		// The radius is half the width, so a 62-pixel snowball gets a radius of 31 pixels
		// converted to world units.
		shape.a(UnitScale.toWorldUnits(s_()) / 2);
		fixtureDef.a = shape;

		body = world.a(def);
		fixture = body.a(fixtureDef);
		fixture.a(contactListener);
		body.a(BodyDef.BodyType.KinematicBody);

		// inRange is reset on every rebuild.
		inRange = false;

		shape.c();
	}

	@Override
	protected void onChase(float delta) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// The type check makes the switch happen once per built body. After the body becomes
		// dynamic the test fails, so mover.reachLeft runs once until configureMover rebuilds a
		// kinematic body.
		if (body.h() == BodyDef.BodyType.KinematicBody) {
			body.a(BodyDef.BodyType.DynamicBody);
			mover.reachLeft();
		}
	}

	@Override
	public boolean isStageContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		return super.isStageContact(data);
	}

	@Override
	public void die() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		mover.reset();
		destroyBody();
		dead = true;
		f deadSnow;
		snowFrame.a_(false);

		// Each of the five fragments is placed at a random spot whose x lies in [U(),
		// U()+s_()-fragment width] and whose y is bounded the same way, so the fragment stays
		// inside the snowball's bounds.
		for (int i = 0; i < 5; i++) {
			deadSnow = ActorUtil.createLabel("gfx/game/xuekuai.png");
			P().a(deadSnow);
			deadSnow.g(1);
			deadSnow.c(U() + RandomUtil.
					randomFloat(0,
							s_() - deadSnow.s_()),
					V() + RandomUtil.randomFloat(0,
							j() - deadSnow.j()));
			// Each fragment gets an ArcAction built from one random value in [-20, 20] and another
			// in [10, 25], combined with a 0.4 timed action.
			deadSnow.a(Actions.b(
					new ArcAction(RandomUtil
							.randomFloat(-20f, 20f), RandomUtil.randomFloat(
							10f, 25f)),
					Actions.a(Actions.a(0.4f),
							Actions.a())));
		}
	}

	@Override
	public void alertTarget() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		target.setHurt(true);
		scheduleDie();
	}

	@Override
	public void scheduleDeath() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
	}

	@Override
	public void beginContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// The Player type tag is what the cast of userData to Player relies on.
		if (data.type == PhysicType.Player) {
			((Player) data.userData).setHurt(true);
			scheduleDie();
		}
	}

	@Override
	public void endContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);

	}
}
