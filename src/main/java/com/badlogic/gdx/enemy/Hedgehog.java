/*
 * Hedgehog is a Walker built without the worm art. It passes u (50) to mover.d and animates a
 * three-frame image k cut from one texture. die calls k.b(false) before Walker's die, and
 * scheduleDeath is overridden empty, so Enemy's version of that call never runs for a hedgehog.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.physics.box2d.World;

/** The hedgehog (the other version's c.a.a.ae): a slow walker that can't be stomped or shot. */
public class Hedgehog extends Walker {
    float u = 50f;

    AnimatedImage k;

    public Hedgehog(World world) {
        super(world, false);

        a(40f, 33f);
        g(1);

        turned = false;

        mover.d(u);
        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/hedgehog.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r> sequence =
                new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r>();
        // Each pass i (0, 1, 2) adds the region from l.a(region, 3, 1, i, 0), so the animation
        // holds three frames at 0.08 each.
        for (int i = 0; i < 3; i++) {
            sequence.a(com.badlogic.gdx.x.l.a(region, 3, 1, i, 0));
        }
        k = new AnimatedImage();
        k.a(sequence, 0.08f);
        a(k);

        k.a(s_() / 2, j() / 2, 1);
        k.c(true);
    }

    @Override
    public void die() {
        k.b(false);
        super.die();
    }

    @Override
    public void scheduleDeath() {
    }
}
