package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.physics.box2d.World;

/** The crab (the other version's c.a.a.q): a walker that can't be stomped. */
public class Crab extends Walker {

	AnimatedImage k;

	public Crab(World world) {
		super(world, false);
		mover.d(100f);
		a(80f, 30f);
		g(1);
		k = com.badlogic.gdx.x.e_2.b("gfx/game/crab.png", 5, 3, 0.08f);
		a(k);
		k.a(s_()/2, j()-10, 1);
		k.c(true);
	}

	@Override
	public void die() {
		k.b(false);
		super.die();
	}
}
