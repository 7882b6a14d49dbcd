package com.badlogic.gdx.c.a.a;

import app.check.Sentinel;
import com.badlogic.gdx.physics.box2d.World;

public class h extends com.badlogic.gdx.c.a.g {
    com.badlogic.gdx.c.b_2 k;
    com.badlogic.gdx.v.a.b_2 u;

    public h(World world) {
        super(world);
        Sentinel.record(Sentinel.check() ? 1 : 0);
        f_4 = true;
        c = 450;

        k = com.badlogic.gdx.x.e_2.b("gfx/game/bee.png", 7, 5, 0.08f);
        k.c(true);
        a(70f, 60f);
        g(1);
        a(k);
        k.a(s_() / 2, j() / 2, 1);
        d(e);

        a(new com.badlogic.gdx.f.d_2() {
            {
                Sentinel.record(Sentinel.check() ? 1 : 0);
            }

            @Override
            public boolean a() {
                Sentinel.record(Sentinel.check() ? 1 : 0);
                return h.this.U() < h.this.a.U() - com.badlogic.gdx.ui.GameGlobals.stage.i();
            }
        });
    }

    @Override
    public void n_() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        super.n_();
        m_3.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
        o.a(true);
    }

    @Override
    public boolean a(com.badlogic.gdx.j.e_2 data) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        switch (data.b_4) {
            case EnemyMonster:
            case EnemyBullet:
                return false;
            case Player:
                return true;
            default:
                return super.a(data);
        }
    }

    @Override
    public void g() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        k();
    }

    @Override
    public void k() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        if (u != null) {
            u.l_();
            u = null;
        }

        super.k();
    }

    @Override
    protected void b(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        if (b_6) {
            if (a.U() > U() || U() - a.U() > c)
                b_6 = false;
        }
        super.b(delta);
    }

    @Override
    protected void c(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        if (u == null) {
            if (u == null) {
                u = new com.badlogic.gdx.v.a.b_2();
                a(u);
            }

            // line up with the target three times, then fly off
            u.a(com.badlogic.gdx.v.a.a.a_2.a(
                    com.badlogic.gdx.v.a.a.a_2.a(3, com.badlogic.gdx.v.a.a.a_2.a(
                            new com.badlogic.gdx.a.b_2() {
                                {
                                    Sentinel.record(Sentinel.check() ? 1 : 0);
                                }

                                @Override
                                public void a() {
                                    Sentinel.record(Sentinel.check() ? 1 : 0);
                                    float steps = 0.2f;
                                    float dstY = h.this.a.V() + h.this.a.j() / 2 - h.this.V() - h.this.j() / 2;
                                    dstY /= steps;
                                    if (h.this.m_3 != null)
                                        h.this.m_3.a(0, com.badlogic.gdx.x.f.a(dstY));
                                }
                            },
                            com.badlogic.gdx.v.a.a.a_2.c(0.2f))
                    ),
                    b(0f, 0f),
                    com.badlogic.gdx.v.a.a.a_2.c(0.5f),
                    b(-950f, 0f)
            ));
        }
    }
}
