/*
 * A boss enemy that cycles between being exposed and hiding. Each hit taken while exposed costs
 * one of its hits, swaps the animated body for the jaw picture and starts a dive. During the dive
 * it throws bones three times, then surfaces. When its hits run out it dies, blinks, stops its
 * music and tells the defeat listener. The `hidden` flag is shared by kill, contact checks,
 * turning and updates. Music starts in the constructor, and a separate watcher actor stops it once
 * the boss is no longer under the stage root.
 */
package com.badlogic.gdx.actors.game.enemy;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.enemy.Snowball2;
import com.badlogic.gdx.listener.DefeatListener;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.BodyType;
import com.badlogic.gdx.game.model.SoundId;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.SoundPlayer;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.SoundManager;

public class BoneBoss extends Enemy {
	// ui
	AnimatedImage bodyImage;
	Image jawImage;

	// resources
	SoundPlayer sound;

	// state
	DefeatListener defeatListener;
	boolean facingRight;
	boolean hidden;
	/**
	 * Drops by one on each kill() while exposed. With the default of 10, the tenth counted hit
	 * calls die() instead of dive().
	 */
	int hitsLeft = 10;
	float idlePause = 2;
	int repeatCount = 3;
	/**
	 * Passed to i() when surfacing, while loweredHeight is passed to i() when diving.
	 */
	float raisedHeight = 105;
	float loweredHeight = 60;


	public BoneBoss (World world) {
		super(world);
		Sentinel.record(Sentinel.check() ? 1 : 0);
		turned = true;
		pointValue = 200;

		// fixed size
		a(80, 105);
		g(1);

		// setup ui
		bodyImage = ActorDrawUtils.createGridSpriteFromName("gfx/game/boss90.png",
			4, 2, 0, 7, 0.08f);
		jawImage = ActorUtil.createLabel("gfx/game/boss902.png");
		bodyImage.setLooping(true);
		a(bodyImage);
		bodyImage.a(s_() / 2, j() / 2 + 5,
			1);
		a(jawImage);
		jawImage.a(s_() / 2, 0, 4);
		jawImage.a_(false);

		// setup mover
		mover.d(75);
		mover.c(true);

		// setup audio
		sound = new SoundPlayer(SoundId.BOSS_MUSIC, true);
		sound.play(true);

		// stop music once no longer attached to the stage
		Actor soundChecker = new Actor();
		// The watcher goes into GameGlobals.actors rather than under the boss, so its check runs
		// as an actor separate from the boss.
		GameGlobals.actors.a(soundChecker);
		soundChecker.a(new Action() {
			{
				Sentinel.record(Sentinel.check() ? 1 : 0);
			}

			// Checks once per second of summed deltas: the action returns early until `remaining`
			// reaches zero, then resets to 1 and checks.
			float remaining = 1;

			@Override
			public boolean act (float delta) {
				Sentinel.record(Sentinel.check() ? 1 : 0);
				remaining -= delta;
				if (remaining > 0)
					return false;
				remaining = 1;

				// still attached to the stage root?
				for (com.badlogic.gdx.v.a.e_2 p = P(); p != null; p = p
					.P()) {
					if (p == GameGlobals.stage.l())
						return false;
				}
				sound.stop();
				return true;
			}
		});
	}

	public void setFacingRight (boolean facingRight) {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		this.facingRight = facingRight;
	}

	public void setDefeatListener (DefeatListener defeatListener) {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		this.defeatListener = defeatListener;
	}

	@Override
	public void onUpdate () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// While hidden, the boss does nothing on update.
		if (isHidden())
			return;

		turnAround();
		kill();
	}

	@Override
	public boolean isAutoTurn () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		return !isHidden();
	}

	@Override
	public void alertTarget () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		target.m();
	}

	@Override
	public boolean isTurned () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		return !isHidden();
	}

	@Override
	public boolean isStageContact (BodyData bodyData) {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// ignore player when hiding
		if ((bodyData.type == BodyType.Player || bodyData.type == BodyType.PlayerBullet)
			&& isHidden())
			return false;

		return super.isStageContact(bodyData);
	}

	public void setHitsLeft (int hitsLeft) {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		this.hitsLeft = hitsLeft;
	}

	@Override
	public void scheduleDeath () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		scheduleKill();
	}

	@Override
	public void scheduleKill () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// defer the kill when no actions are pending
		if (I().b_4 == 0) {
			a(new CallAction() {
				{
					Sentinel.record(Sentinel.check() ? 1 : 0);
				}

				@Override
				public void run () {
					Sentinel.record(Sentinel.check() ? 1 : 0);
					turnAround();
					kill();
				}
			});
		}
	}

	@Override
	public void kill () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// Hits while hidden are ignored, so a dive cannot be shortened by further hits.
		if (isHidden())
			return;

		SoundManager.play(SoundId.BOSS_HIT);

		// switch sprites
		bodyImage.a_(false);
		jawImage.a_(true);

		// still alive?
		hitsLeft--;
		// For example, with hitsLeft at 1 it becomes 0 and die() runs. With 5 it becomes 4, the
		// boss dives and 200 points are reported.
		if (hitsLeft <= 0)
			die();

		// lives left, go hide
		else {
			dive();
			reportScore(200);
		}
	}

	public void surface () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		hidden = false;

		// reactivate
		mover.c(ab() > 0);

		// reset size
		Actor timer = new Actor();
		a(timer);
		timer.a(new CallAction() {
			{
				Sentinel.record(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run () {
				Sentinel.record(Sentinel.check() ? 1 : 0);
				// Applied in a queued action on a fresh child actor, after which the mover is
				// reconfigured for the raised height.
				i(raisedHeight);
				configureMover();
			}
		});
	}

	@Override
	public void die () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// Makes die() run only once, even if later hits or timers call it again.
		if (dead)
			return;

		// switch sprite
		bodyImage.a_(false);
		jawImage.a_(true);

		dead = true;

		mover.r();

		destroyBody();
		K();

		// report for achievements
		if (AdManager.getSdk().isReady()) {
			if (GameStats.selectedStage == 10)
				AdManager.getSdk().reportClick(AchievementIds.firstBossKilled());
			else if (GameStats.selectedStage == 20)
				AdManager.getSdk().reportClick(AchievementIds.secondBossKilled());
		}

		// blink a few times, then notify the listener
		a(
			Actions.a(Actions.a(6,
				Actions.a(Actions.a(false), Actions.c(0.1f), Actions.a(true), Actions.c(0.1f))), Actions.a(0.5f),
				new CallAction() {
					{
						Sentinel.record(Sentinel.check() ? 1 : 0);
					}

					@Override
					public void run () {
						Sentinel.record(Sentinel.check() ? 1 : 0);
						// Runs after the blink sequence queued above, repeated 6 times, and a
						// pause. A null listener is skipped.
						if (defeatListener != null)
							defeatListener.onDefeat();
					}
				}));

		// The music stops at once, before the blinking and the listener call finish.
		sound.stop();
	}

	final void throwBones () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// The dive timer can still fire after death, so no bones are thrown once dead.
		if (dead)
			return;

		// pick the sides to throw to
		boolean right = ab() > 0;
		// By default `right` follows ab() > 0 and `left` follows facingRight. When ab() < 0,
		// `right` takes facingRight and `left` is forced on. For example, with ab() at -1 and
		// facingRight false, only the `left` bone is thrown, at +600.
		boolean left = facingRight;

		if (ab() < 0) {
			right = facingRight;
			left = true;
		}

		if (right) {
			Snowball2 bone = new Snowball2(world);
			bone.a(target);
			bone.b(false);
			bone.c(false);
			P().a((Actor)bone);
			bone.a(U(), V() + j() / 2, 8);
			Image bonePic = ActorUtil.createLabel("gfx/game/boss_bone.png");
			bone.a(bonePic);
			bone.a(bonePic.s_(), bonePic.j());
			bone.g(1);
			bone.configureMover();
			// The `right` bone starts at the boss's U() edge and is sent toward negative x.
			bone.A().a(UnitScale.toWorldUnits(-600), 0);
		}

		// The throw sound plays even when neither flag is set and no bone is made.
		SoundManager.play(SoundId.BONE_THROW);
		if (left) {
			Snowball2 bone = new Snowball2(world);
			bone.a(target);
			bone.b(false);
			bone.c(false);
			P().a((Actor)bone);
			bone.a(U() + s_(), V() + j() / 2, 16);
			Image bonePic = ActorUtil.createLabel("gfx/game/boss_bone.png");
			bone.a(bonePic);
			bone.a(bonePic.s_(), bonePic.j());
			bone.g(1);
			bone.configureMover();
			bone.A().a(UnitScale.toWorldUnits(600), 0);
		}
	}

	public void dive () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		// A second dive while already hidden is ignored. `hidden` is set before any timers are
		// queued.
		if (hidden)
			return;
		hidden = true;

		body.a(0, 0);
		mover.s();

		// The first action on this child lowers the height through i() and reconfigures the mover.
		Actor timer = new Actor();
		a(timer);
		timer.a(new CallAction() {
			{
				Sentinel.record(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run () {
				Sentinel.record(Sentinel.check() ? 1 : 0);
				i(loweredHeight);
				configureMover();
			}
		});
		// throw bones while hiding
		timer.a(Actions.a(Actions.a(3, Actions.a(Actions.c(0.4f),
			new CallAction() {
				{
					Sentinel.record(Sentinel.check() ? 1 : 0);
				}

				@Override
				public void run () {
					Sentinel.record(Sentinel.check() ? 1 : 0);
					// Runs three times, each after a wait, as the boss stays lowered.
					throwBones();
				}
			})), Actions.c(0.3f), new CallAction() {
			{
				Sentinel.record(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run () {
				Sentinel.record(Sentinel.check() ? 1 : 0);
				// Reached after the three throws and a final wait. Surfacing clears `hidden` and
				// shows the animated body again in place of the jaw.
				surface();
				bodyImage.a_(true);
				jawImage.a_(false);
			}
		}, Actions.a()));
	}

	public boolean isHidden () {
		Sentinel.record(Sentinel.check() ? 1 : 0);
		return hidden;
	}

	// the names GameLayer uses
	public void c(int hitsLeft) { setHitsLeft(hitsLeft); }
	public void d(boolean facingRight) { setFacingRight(facingRight); }
	/**
	 * Adapts the ActorCallback to a DefeatListener by binding its a() method.
	 */
	public void a(com.badlogic.gdx.callback.ActorCallback listener) { setDefeatListener(listener::a); }
}
