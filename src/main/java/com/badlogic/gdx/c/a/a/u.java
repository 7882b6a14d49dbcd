package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class u extends com.badlogic.gdx.c.a.g {

	public u(World world) {
		super(world);
		k.c(true);
		a(k);
		a(50f, 50f);
		g(1);
		k.a(s_()/2, j()/2, 1);
		g_4 = false;
		e.e(1600f);
	}
	
	com.badlogic.gdx.c.b_2 k = com.badlogic.gdx.x.e_2.b("gfx/game/castle_fireball.png", 5, 4, 0.08f);
	float u = 1.5f;
	float v;

	@Override
	public void n_() {
		super.n_();
		m_3.setType(BodyDef.BodyType.DynamicBody);
		o.a(true);
	}

	@Override
	protected void c(float delta) {
		if (e.o()) {
			if (ac() > 0)
				k(-1f);
			if (V() < -j() - 10) {
				if (v <= 0) {
					e.a(false);
					e.p_();
					m_3.setTransform(m_3.b().x, com.badlogic.gdx.x.f.a(-j() - 10), 0f);
					e.i();
				}
				else {
					v -= delta;
					if (!e.c())
						e.a(true);
				}
			}
		}
		else if (e.n()) {
			if (ac() < 0) {
				k(1f);
				v = u;
			}
		}
	}

	@Override
	public void k() {
		//can't die
	}
}
