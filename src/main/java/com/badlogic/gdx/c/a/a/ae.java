package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class ae extends ah {
    float u = 50f;

    com.badlogic.gdx.c.b_2 k;

    public ae(World world) {
        super(world);

        a(40f, 33f);
        g(1);

        f_4 = false;

        e.d(u);
        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/hedgehog.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r> sequence =
                new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r>();
        for (int i = 0; i < 3; i++) {
            sequence.a(com.badlogic.gdx.x.l.a(region, 3, 1, i, 0));
        }
        k = new com.badlogic.gdx.c.b_2();
        k.a(sequence, 0.08f);
        a(k);

        k.a(s_() / 2, j() / 2, 1);
        k.c(true);
    }

    @Override
    public void k() {
        k.b(false);
        super.k();
    }

    @Override
    public void s() {
    }
}
