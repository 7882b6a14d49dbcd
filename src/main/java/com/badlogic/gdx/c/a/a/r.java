package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class r extends com.badlogic.gdx.c.a.g {

	public r(World world) {
		super(world);
		a(30f, 30f);
		g(1);
		e.l_();
		a(new com.badlogic.gdx.f.d_2() {
			@Override
			public boolean a() {
				return r.this.U() < r.this.a.U()-com.badlogic.gdx.ui.GameGlobals.stage.i();
			}
		});
	}

	@Override
	public void n_() {
		super.n_();
		m_3.setType(BodyDef.BodyType.KinematicBody);
		o.a(true);
		m_3.setLinearVelocity(com.badlogic.gdx.x.f.a(-600f), 0f);
	}

	@Override
	public void g() {
		k();
	}

	@Override
	public void k() {
		if (g_4) {
			super.k();
			com.badlogic.gdx.q.d_2.s--;
		}
	}
}
