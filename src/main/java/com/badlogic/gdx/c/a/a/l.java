package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;
import app.check.Sentinel;

public class l extends com.badlogic.gdx.c.a.g {
    public l(World world) {
        super(world);
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        g_4 = false;
        a(30f,30f);
        g(1);
        com.badlogic.gdx.v.a.b.f sprite = com.badlogic.gdx.x.l.b("gfx/game/zd.png");
        a(sprite);
        sprite.c(-5f,-5f);

        e.l_();
        a(new com.badlogic.gdx.f.d_2() {
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }
            @Override
            public boolean a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                return l.this.V()<-100;
            }
        });
    }

    @Override
    public void n_() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        super.n_();
        o.a(true);
    }

    @Override
    public void k() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);

    }
}
