package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class ag extends com.badlogic.gdx.c.a.g {
    com.badlogic.gdx.v.a.b_2 v;
    com.badlogic.gdx.c.b_2 k;
    com.badlogic.gdx.v.a.b.f u;

    public ag(World world) {
        super(world);

        f_4 = true;

        k = com.badlogic.gdx.x.e_2.a("gfx/game/qq%d.png", 1, 5, 0.08f);
        u = com.badlogic.gdx.x.l.b("gfx/game/qq3.png");

        a(70f, 50f);

        a(k);
        k.a(s_() / 2, j() / 2, 1);
        k.c(true);

        a(u);
        u.a(s_() / 2, j() / 2, 1);
        u.a_(false);

        d(e);
    }

    @Override
    public void g() {
        k();
    }

    @Override
    public void n_() {
        super.n_();
        m_3.setType(BodyDef.BodyType.KinematicBody);
        o.a(true);

        if (v != null) {
            v.l_();
        }
        v = new com.badlogic.gdx.v.a.b_2();
        a(v);

        // Alternate the vertical velocity every 2.2 seconds, repeating.
        v.a(com.badlogic.gdx.v.a.a.a_2.a(-1,
                com.badlogic.gdx.v.a.a.a_2.a(b(0f, 100f), com.badlogic.gdx.v.a.a.a_2.c(2.2f),
                        b(0f, -100f), com.badlogic.gdx.v.a.a.a_2.c(2.2f))));
    }

    @Override
    public void k() {
        if (v != null) {
            v.l_();
            v = null;
        }

        super.k();

        u.a_(true);
        k.a_(false);
    }
}
