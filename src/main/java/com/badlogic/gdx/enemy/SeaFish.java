/*
 * Defines a fish enemy on a dynamic body whose setup passes -100 pixels, converted to world units,
 * to body.a. While the fish is alive a looping swim animation plays. die hides that animation and
 * shows a still frame taken from column 4 of the image. destroyWhen removes the fish once it falls
 * far enough behind its target.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.v.a.b.f;

public class SeaFish extends Enemy {
	AnimatedImage fishSprite;
	f fishFrame;

	public SeaFish(World world) {
		super(world);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		fishSprite = ActorDrawUtils.createFrameSequenceByName(
				"gfx/game/sea_fish.png", 5, 3, 0.08f);
		fishFrame = new f(
				ActorUtil.cropRegion(
						ActorUtil.loadRegion("gfx/game/sea_fish.png"), 5, 1, 4,
						0));
		setSize(70, 50);
		addActor(fishSprite);
		fishSprite.a(s_() / 2f, j() / 2f, 1);
		fishSprite.setLooping(true);

		addActor(fishFrame);
		fishFrame.a(s_() / 2f, j() / 2f, 1);
		fishFrame.a_(false);
		setMover(mover);

		destroyWhen(new com.badlogic.gdx.listener.Condition() {
			{
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
			}

			@Override
			public boolean isMet() {
				app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
				// The fish is removed once its x is below target.U() minus GameGlobals.stage.i().
				// For example, with the target at 800 and 480 from the stage, that happens below
				// 320.
				return U() < target.U() - GameGlobals.stage.i();
			}
		});
	}

	@Override
	public boolean isStageContact(BodyData data) {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// These five contact types never count as stage contact for the fish. Every other type is
		// decided by Enemy.
		switch (data.type) {
		case StagePhysic:
		case OtherPhysic:
		case EnemyMonster:
		case EnemyBullet:
		case EnemyCover:
			return false;
		default:
			return super.isStageContact(data);
		}
	}

	@Override
	public void configureMover() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		super.configureMover();
		// The body type is switched to dynamic before the two body calls, so they act on the
		// dynamic body.
		body.a(BodyDef.BodyType.DynamicBody);
		body.b(0);
		body.a(UnitScale.toWorldUnits(-100), 0);
	}

	@Override
	public void die() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		// The frames are swapped before super.die so the still frame is already showing whatever
		// the base class does next.
		fishSprite.a_(false);
		fishFrame.a_(true);
		super.die();
	}

}
