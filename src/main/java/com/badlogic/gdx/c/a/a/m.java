package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class m extends com.badlogic.gdx.c.a.g implements com.badlogic.gdx.j.k {

	com.badlogic.gdx.f.a_2 x;
	boolean w = false;

	public m(World world) {
		super(world);
		c = 70f;

		k = com.badlogic.gdx.x.e_2.a("gfx/game/fall_block_enemy.png", 3, 2, 2, 5, 0.08f);
		u = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(com.badlogic.gdx.x.l.a("gfx/game/fall_block_enemy.png"), 3, 2, 1, 0));
		v = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(com.badlogic.gdx.x.l.a("gfx/game/fall_block_enemy.png"), 3, 2, 0, 0));
		a(120f, 120f);
		g(1);
		a(k);
		k.a(s_()/2, j()/2, 1);
		k.c(false);
		k.b(false);
		k.a_(false);
		k.a(false);
		k.a(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.c.b_2>() {

			@Override
			public void a(com.badlogic.gdx.c.b_2 image) {
				k_();
			}
		});

		k.a_(false);
		a(u);
		u.a(s_()/2, j()/2, 1);
		a(v);
		v.a(s_()/2, j()/2, 1);
		v.a_(false);

		e.c(new com.badlogic.gdx.f.a_2() {

			@Override
			public void a() {
				com.badlogic.gdx.q.h.c(com.badlogic.gdx.j.c_2.O);
				if (m_3.getType() == BodyDef.BodyType.DynamicBody)
					E();
			}
		});
	}

	public void a(com.badlogic.gdx.f.a_2 callback) {
		this.x = callback;
	}

	@Override
	public void n_() {
		super.n_();
		m_3.setType(BodyDef.BodyType.KinematicBody);
		b_6 = false;

		FixtureDef def = new FixtureDef();
		def.b_4 = 0f;

		EdgeShape shape = new EdgeShape();
		float w = com.badlogic.gdx.x.f.a(s_()) / 2f;
		float h = com.badlogic.gdx.x.f.a(j()+2) / 2f;//slightly above the top edge
		shape.set(-w, h, w, h);
		shape.a(-w * 3f, h);//left ghost vertex
		shape.b(w * 3f, h);//right ghost vertex
		def.shape = shape;
		//only use top side for collision
		m_3.createFixture(def).setUserData(new com.badlogic.gdx.j.e_2(com.badlogic.gdx.j.f.OtherPhysic, this, s_2));

		shape.c();
	}

	@Override
	protected void c(float delta) {
		if (m_3.getType() == BodyDef.BodyType.KinematicBody) {
			m_3.setType(BodyDef.BodyType.DynamicBody);
			e.f();
		}
	}

	@Override
	public boolean a(com.badlogic.gdx.j.e_2 data) {
		if (!w)
			return super.a(data);
		return true;//already triggered
	}

	private void E() {
		n.b_4 = com.badlogic.gdx.j.f.StagePhysic;
		n.c = n.d;

		m_3.setType(BodyDef.BodyType.StaticBody);
		o.a(n);
		u.a_(false);
		v.a_(true);
		w = true;

		//check if the target is crushed
		if (((a.V() <= V() && a.V()+a.j() >= V()) || (a.V() > V() && a.V() < V()+j() )) && 
				a.U() > U() && a.U() < U() + s_() - a.s_()) {
			a.g(V() + j());
			a.D();

			if (this.x != null)
				this.x.a();
		}
	}

	com.badlogic.gdx.v.a.b.f u;
	com.badlogic.gdx.v.a.b.f v;
	com.badlogic.gdx.c.b_2 k;

	@Override
	public void b(com.badlogic.gdx.j.e_2 data) {}

	@Override
	public void c(com.badlogic.gdx.j.e_2 data) {}

	@Override
	public void k() {
		e.r();
		B();
		d = true;
		u.a_(false);
		k.a_(true);
		k.i_();
	}

	@Override
	public void s() {
	}
}
