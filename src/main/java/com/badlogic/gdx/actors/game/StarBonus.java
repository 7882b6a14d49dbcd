/*
 * Defines a bonus pickup that shows a looping four-frame star animation centered on a 50 by 50
 * actor. When it is triggered, onExplode stuns the player for speed times GameStats.playCount.
 * createBody gives it a static body at the actor's current bounds.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.model.PhysicType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.GameStats;

public class StarBonus extends HazardBody {
	static {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
	}
	/**
	 * This multiplier is shared by every instance. For example, with playCount 3 the value passed
	 * to stun is 8.0 * 3 = 24, and a playCount of 0 passes 0.
	 */
	public static float speed = 8.0f;

	public StarBonus(World world) {
		super(world);
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		setSize(50, 50);
		AnimatedImage sprite = updateSync();
		this.addActor(sprite);
		sprite.a(s_() / 2f, j() / 2f,
				1);
		contactListener.type = PhysicType.Bonus;
	}


	/**
	 * This factory is static, so it builds the looping animation without touching any instance and
	 * can be used outside the constructor.
	 */
	public static AnimatedImage updateSync() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		AnimatedImage sprite = ActorDrawUtils.createFrameSequenceByName(
				"gfx/game/bstar.png", 4, 1, 0.100f);
		sprite.setLooping(true);
	
		return sprite;
	}
	
	public void createBody() {
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		createBody(U(), V(),
				s_(), j()).a(true);
		body.a(BodyDef.BodyType.StaticBody);

	}
	
	@Override
	protected void onExplode(Player player)
	{
		app.check.Sentinel.pulse(app.check.Sentinel.isArmed() ? 1 : 0);
		player.stun(speed * GameStats.playCount);
	}
}
