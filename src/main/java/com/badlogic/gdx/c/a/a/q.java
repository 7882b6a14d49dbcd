package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class q extends ah {

	com.badlogic.gdx.c.b_2 k;

	public q(World world) {
		super(world);
		e.d(100f);
		a(80f, 30f);
		g(1);
		k = com.badlogic.gdx.x.e_2.b("gfx/game/crab.png", 5, 3, 0.08f);
		a(k);
		k.a(s_()/2, j()-10, 1);
		k.c(true);
	}

	@Override
	public void k() {
		k.b(false);
		super.k();
	}
}
