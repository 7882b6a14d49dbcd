package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class ad extends com.badlogic.gdx.c.a.g {
    a_2 k;
    com.badlogic.gdx.v.a.b_2 w;
    com.badlogic.gdx.c.b_2 u;
    com.badlogic.gdx.v.a.b.f v;

    public ad(World world) {
        super(world);

        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/spider.png");
        u = com.badlogic.gdx.x.e_2.a(region, 3, 1, 0.08f);
        u.c(true);
        v = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(region, 3, 1, 2, 0));

        a(u);
        a(v);

        v.a_(false);

        a(70f, 50f);

        g(1);

        u.a(s_() / 2, j() / 2, 1);
        v.a(s_() / 2, j() / 2, 1);

        f_4 = true;

        e.l_();
    }

    @Override
    public void g() {
        // While the web is out, a hit only releases it.
        if (k != null) {
            E();
        } else {
            a(h_4);

            v.a_(true);
            u.a_(false);
            B();
            d = true;

            a(com.badlogic.gdx.v.a.a.a_2.a(com.badlogic.gdx.v.a.a.a_2.c(0.5f),
                    com.badlogic.gdx.v.a.a.a_2.a(0.5f),
                    com.badlogic.gdx.v.a.a.a_2.a()));

            com.badlogic.gdx.q.h.c(com.badlogic.gdx.j.c_2.F);
        }
    }

    public void E() {
        if (m_3 != null) {
            if (k != null) {
                m_3.setType(BodyDef.BodyType.DynamicBody);
                u.b(false);
                if (!k.c())
                    k.k();
                k = null;
            }
        }

        if (w != null) {
            w.l_();
            w = null;
        }

        com.badlogic.gdx.q.h.c(com.badlogic.gdx.j.c_2.M);
    }

    @Override
    public void n_() {
        d(0f, 250f);
        super.n_();
        m_3.setType(BodyDef.BodyType.KinematicBody);

        k = new a_2(l_3);
        k.a(a);
        P().a((com.badlogic.gdx.v.a.b_2) k);
        b(P().ao().b_4);
        k.a(U() + s_() / 2, V() + j() / 2, 4);
        k.n_();

        if (w == null) {
            w = new com.badlogic.gdx.v.a.b_2();
            a(w);
        }
        w.K();

        if (w != null) {
            w.l_();
        }
        w = new com.badlogic.gdx.v.a.b_2();
        a(w);

        // Alternate the vertical velocity every 2.5 seconds, repeating.
        w.a(com.badlogic.gdx.v.a.a.a_2.a(-1,
                com.badlogic.gdx.v.a.a.a_2.a(b(0f, -100f), com.badlogic.gdx.v.a.a.a_2.c(2.5f),
                        b(0f, 100f), com.badlogic.gdx.v.a.a.a_2.c(2.5f))));
    }

    @Override
    public com.badlogic.gdx.a.b_2 b(final float x, final float y) {
        return new com.badlogic.gdx.a.b_2() {
            @Override
            public void a() {
                if (ad.this.m_3 != null) {
                    ad.this.m_3.setLinearVelocity(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y));
                    if (ad.this.k != null) {
                        ad.this.k.A().a(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y));
                    }
                }
            }
        };
    }

    @Override
    public void k() {
        if (k != null) {
            k.k();
            k = null;
        }

        if (w != null) {
            w.l_();
            w = null;
        }

        super.k();
    }

    public class a_2 extends com.badlogic.gdx.c.a.g {
        com.badlogic.gdx.v.a.b.f k;

        public a_2(World world) {
            super(world);

            k = com.badlogic.gdx.x.l.b();
            k.a(3f, com.badlogic.gdx.ui.GameGlobals.stage.j());
            k.a(com.badlogic.gdx.graphics.b_2.e);
            a(k);

            a(k.s_(), k.j());

            e.l_();
        }

        @Override
        public void r() {
            super.r();
            p();
        }

        @Override
        public void n_() {
            super.n_();

            m_3.setType(BodyDef.BodyType.KinematicBody);
            o.a(true);
        }

        @Override
        public void k() {
            d = true;

            k.a_(false);
            B();

            l_();

            ad.this.E();
        }
    }
}
