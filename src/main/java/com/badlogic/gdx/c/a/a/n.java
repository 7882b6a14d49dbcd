package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class n extends com.badlogic.gdx.c.a.g {

	public n(World world) {
		super(world);
		k.c(false);
		k.a(false);
		k.a(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.c.b_2>() {

			@Override
			public void a(com.badlogic.gdx.c.b_2 image) {
				E();
			}
		});
		a(k);
		a(60f, 60f);
		g(1);
		k.a(s_()/2, j()/2, 1);
		e.l_();
		n.b_4 = com.badlogic.gdx.j.f.StagePhysic;
		n.c = s_2;
	}

	public void E() {
		if (d) return;

		com.badlogic.gdx.q.h.c(com.badlogic.gdx.j.c_2.Q);

		r snowball = new r(l_3);
		snowball.a(a);
		snowball.b(true);
		snowball.c(true);
		P().a((com.badlogic.gdx.v.a.b_2) snowball);
		snowball.a(U(), V()+j()/2, 8);

		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b("gfx/game/snowball.png");
		snowball.a(icon);
		snowball.a(icon.s_(), icon.j());
		snowball.g(1);
		snowball.n_();

		k.b();
		k.b(false);
		u = v;
	}

	@Override
	public void n_() {
		super.n_();
		m_3.setType(BodyDef.BodyType.StaticBody);
	}

	float v = 2f;
	float u;
	com.badlogic.gdx.c.b_2 k = com.badlogic.gdx.x.e_2.b("gfx/game/cannon.png", 5, 4, 0.05f);

	@Override
	protected void c(float delta) {
		u -= delta;
		if (u <= 0) {
			u = v;
			k.i_();
		}
	}
}
