package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

/** The castle's fireball (the other version's c.a.a.u): it leaps out of the lava, falls back and leaps again; it can't be killed. */
public class Fireball extends Enemy {

	public Fireball(World world) {
		super(world);
		k.c(true);
		a(k);
		a(50f, 50f);
		g(1);
		k.a(s_()/2, j()/2, 1);
		autoTurn = false;
		mover.e(1600f);
	}
	
	AnimatedImage k = com.badlogic.gdx.x.e_2.b("gfx/game/castle_fireball.png", 5, 4, 0.08f);
	float u = 1.5f;
	float v;

	@Override
	public void configureMover() {
		super.configureMover();
		body.setType(BodyDef.BodyType.DynamicBody);
		fixture.a(true);
	}

	@Override
	protected void onChase(float delta) {
		if (mover.o()) {
			if (ac() > 0)
				k(-1f);
			if (V() < -j() - 10) {
				if (v <= 0) {
					mover.a(false);
					mover.p_();
					body.setTransform(body.b().x, com.badlogic.gdx.x.f.a(-j() - 10), 0f);
					mover.i();
				}
				else {
					v -= delta;
					if (!mover.c())
						mover.a(true);
				}
			}
		}
		else if (mover.n()) {
			if (ac() < 0) {
				k(1f);
				v = u;
			}
		}
	}

	@Override
	public void die() {
		//can't die
	}
}
