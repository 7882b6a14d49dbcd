/*
 * Builds a kinematic enemy that replays a fixed action cycle. Each pass can play a sound, then
 * rises by its height plus 10 and sinks back by the same amount. The cycle only advances while
 * onChase is called.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The cactus (the other version's c.a.a.t): it rises out of the ground and sinks back every few seconds while the player is near. */
public class Cactus extends Enemy {

	public Cactus(World world) {
		super(world);
		k.c(true);
		a(k);
		a(75f, 90f);
		k.a(s_()/2, j()/2, 1);
		com.badlogic.gdx.c.a.a.s.a();
		// Added ahead of the repeating sequence, so this u-second step runs once before the loop
		// starts.
		v.a(Actions.c(u));
		v.a(Actions.a(-1,
			Actions.a(
				new com.badlogic.gdx.a.b_2() {
					@Override
					public void a() {
						// Compares horizontal positions only. A target 1400 units away gets the
						// sound; one 1600 units away does not.
						if (Math.abs(Cactus.this.U()-Cactus.this.target.U()) < 1500)
							com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.t);
					}
				},
				Actions.b(0f, j() + 10, 1f),
				Actions.c(0.5f),
				Actions.b(0f, -10 - j(), 1f),
				Actions.c(u)
			)
		));
		v.a(this);
	}

	/**
	 * Declared below the constructor but still set before its body runs, since Java runs field
	 * initializers right after super().
	 */
	com.badlogic.gdx.v.a.a.n v = new com.badlogic.gdx.v.a.a.n();
	AnimatedImage k = com.badlogic.gdx.x.e_2.b("gfx/game/cactus.png", 4, 3, 0.07f);
	float u = 2f;

	@Override
	public void configureMover() {
		super.configureMover();
		fixture.a(true);
		body.setType(BodyDef.BodyType.KinematicBody);
		syncFromBody = false;
	}

	@Override
	protected void onChase(float delta) {
		// v only advances here, so the rise-and-sink cycle stalls whenever onChase is not called.
		v.a(delta);
	}
}
