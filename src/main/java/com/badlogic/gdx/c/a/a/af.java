package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class af extends ah {
    float v = 50f;
    float w = 600f;
    float z = 3f;
    float A = 0f;

    boolean x;
    boolean y;

    com.badlogic.gdx.c.b_2 k;
    com.badlogic.gdx.v.a.b.f u;

    public af(World world) {
        super(world);

        f_4 = true;

        e.d(v);
        s.a();

        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/snail.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r> frames =
                new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r>();
        for (int i = 0; i < 4; i++) {
            frames.a(com.badlogic.gdx.x.l.a(region, 5, 1, i, 0));
        }
        k = new com.badlogic.gdx.c.b_2();
        k.a(frames, 0.08f);
        u = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(region, 5, 1, 4, 0));

        a(k);
        a(u);

        k.a(s_() / 2, j() / 2, 1);
        k.c(true);
        u.a(s_() / 2, j() / 2, 1);
        u.a_(false);
    }

    @Override
    public void a(com.badlogic.gdx.c.a.g enemy) {
        // While charging, another alerted af is set charging in the same
        // direction; any other enemy is knocked out.
        if (y) {
            if (enemy instanceof af) {
                af snail = (af) enemy;
                if (snail.E()) {
                    if (!snail.G()) {
                        snail.H();
                        snail.d().c(e.q_());
                        super.a(enemy);
                    } else {
                        super.a(enemy);
                    }
                    return;
                }
            }
            enemy.p();
            x();
        } else {
            super.a(enemy);
        }
    }

    public boolean E() {
        return x;
    }

    public boolean G() {
        return y;
    }

    private void H() {
        y = true;
        A = 0f;

        e.r();
        if (a.U() + a.s_() / 2 > U() + s_() / 2) {
            e.c(true);
        } else {
            e.c(false);
        }
        e.d(w);
    }

    @Override
    public void r() {
        if (x && !y) {
            H();
        } else {
            super.r();
        }
    }

    private void ar() {
        x = false;

        e.r();
        e.d(v);

        if (e.q_() == e.k()) {
            e.c(ab() > 0f);
        }

        k.a_(true);
        u.a_(false);
    }

    @Override
    public void g() {
        a(100);
        com.badlogic.gdx.q.h.c(com.badlogic.gdx.j.c_2.F);

        if (!x) {
            x = true;

            e.r();
            e.d(0f);

            k.a_(false);
            u.a_(true);

            A = z;

        } else if (x) {
            if (!y) {
                H();

            } else {
                y = false;
                e.r();
                e.d(0f);
                A = z;
            }
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (A > 0) {
            A -= delta;
            if (A <= 0 && x && !y) {
                ar();
            }
        }
    }

    @Override
    public void m_() {
        if (x) {
            k.b(false);
            k.a_(false);
            u.a_(true);
            k();
        } else {
            g();
        }
    }

    @Override
    public void i() {
        if (y) {
            return;
        }
        super.i();
    }

    @Override
    public void k() {
        k.b(false);
        k.a_(false);
        u.a_(true);
        super.k();
    }
}
