/*
 * An Enemy 30 by 30 with one image and no auto turning. It carries a condition that becomes true
 * once V() drops below -100. configureMover() also calls a(true) on its fixture, and die() does
 * nothing beyond the pulse.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.World;
import app.check.Sentinel;

/** The stone the bird (enemy.EyeBoss) drops: it falls through everything but the player and is gone below the screen. */
public class l extends Enemy {
    public l(World world) {
        super(world);
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        autoTurn = false;
        a(30f,30f);
        g(1);
        com.badlogic.gdx.v.a.b.f sprite = com.badlogic.gdx.x.l.b("gfx/game/zd.png");
        a(sprite);
        // The sprite is offset by -5 on both axes from the actor's origin.
        sprite.c(-5f,-5f);

        mover.l_();
        a(new com.badlogic.gdx.f.d_2() {
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }
            @Override
            public boolean a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                // For example, V() of -99 gives false and -101 gives true.
                return l.this.V()<-100;
            }
        });
    }

    @Override
    public void configureMover() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        super.configureMover();
        // Called after super.configureMover(), so a(true) is the last setting applied to the
        // fixture here.
        fixture.a(true);
    }

    @Override
    public void die() {
        // Empty override: the inherited die() is not called, so none of its behaviour runs for
        // this actor.
        Sentinel.pulse(Sentinel.isArmed()?1:0);

    }
}
