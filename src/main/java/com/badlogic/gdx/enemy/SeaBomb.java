/*
 * Defines a stationary bomb enemy that bobs on a kinematic body and goes off after alerting its
 * target. It shows a still first frame of the bomb image and holds a hidden, non-looping animation
 * made from the same image. die hides the still frame, shows and restarts the animation, and the
 * animation's finish listener calls destroy. configureMover replaces any earlier spinner, so
 * repeated calls keep a single bob sequence.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.model.Event;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.AchievementTracker;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.v.a.b.f;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SeaBomb extends Enemy {
	/**
	 * This child actor carries the bobbing actions. It is kept as a field so configureMover and
	 * die can call l_ on it before replacing or dropping it.
	 */
	com.badlogic.gdx.v.a.b_2 spinner;

	AnimatedImage bombSprite;
	f bombFrame;

	public SeaBomb(World world) {
		super(world);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		bombSprite = ActorDrawUtils.createGridSpriteFromName(
				"gfx/game/sea_bomb.png", 5, 1, 1, 4, 0.08f);
		bombFrame = new f(
				ActorUtil.cropRegion(
						ActorUtil.loadRegion("gfx/game/sea_bomb.png"), 5, 1, 0,
						0));
		setSize(70, 70);
		addActor(bombSprite);
		bombSprite.a(s_() / 2f, j() / 2f, 1);
		// The animation neither loops nor plays yet and stays after it finishes, so it only runs
		// once die restarts it.
		bombSprite.setLooping(false);

		bombSprite.setPlaying(false);
		bombSprite.a_(false);
		bombSprite.setRemoveOnFinish(false);
		bombSprite.setFinishListener(new com.badlogic.gdx.listener.FinishListener<AnimatedImage>() {
			{
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
			}

			@Override
			public void onFinish(AnimatedImage actor) {
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
				destroy();
			}
		});
		addActor(bombFrame);
		bombFrame.a(s_() / 2f, j() / 2f, 1);
		setMover(mover);
	}
	
	@Override
	public void configureMover()
	{
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		super.configureMover();
		body.a(BodyDef.BodyType.KinematicBody);
		
		if (spinner != null)
		{
			spinner.l_();
		}
		
		spinner = new com.badlogic.gdx.v.a.b_2();
		addActor(spinner);
		// The spinner's action runs moveBodyTo(0, 10) and then moveBodyTo(0, -10), with
		// Actions.c(2) after each move.
		spinner.a(Actions.a(-1,
				Actions.a(moveBodyTo(0, 10), Actions.c(2), moveBodyTo(0, -10),
						Actions.c(2))));
	}

	@Override
	public void alertTarget() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		super.alertTarget();
		// The bomb also calls scheduleDie on itself after the base alert.
		scheduleDie();
	}

	@Override
	public void die() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// The body and the mover are removed before the animation starts. The spinner is set to
		// null so that a later configureMover will not call l_ on it a second time.
		dead = true;
		mover.reset();
		destroyBody();

		if (spinner != null) {
			spinner.l_();
			spinner = null;
		}

		bombFrame.a_(false);
		bombSprite.a_(true);
		bombSprite.restart();
		AchievementTracker.record(Event.K);
		// Every bomb death records Event.K and adds one to levelStarSum.
		GameStats.levelStarSum++;
	}
}
