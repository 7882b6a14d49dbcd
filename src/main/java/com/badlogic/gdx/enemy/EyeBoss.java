/*
 * Drives an enemy whose body the action loop B sends back and forth between moveBodyTo(-100, 0)
 * and moveBodyTo(100, 0), and which, in onChase, drops an l projectile at target on a timed cycle.
 * Three visuals share one centred spot: u shows while waiting, k shows after a drop, and v shows
 * only once die() runs. onChase alternates two countdowns, z before a drop and x after it, with
 * the flag w choosing which one runs.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.c.a.a.l;
import com.badlogic.gdx.physics.box2d.World;
import app.check.Sentinel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The bird (the other version's c.a.a.k): it flies to and fro and, while the player is near, drops stones (c.a.a.l) on him. */
public class EyeBoss extends Enemy {
    /**
     * Holds the patrol loop. configureMover creates it only once and reuses it, and die() releases
     * and clears it.
     */
    com.badlogic.gdx.v.a.b_2 B;
    AnimatedImage k,u;
    com.badlogic.gdx.v.a.b.f v;

    /**
     * y (1.5) is the length of the phase after a drop, and A (1.0) is the wait before the next
     * drop, both in delta units.
     */
    float y = 1.5f,A = 1.0f;
    /**
     * Countdowns for the two phases. z starts at 0, so the first onChase call drops a stone at
     * once.
     */
    float x,z;
    boolean w;

    public EyeBoss(World world) {
        super(world);
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        turned = true;
        k = com.badlogic.gdx.x.e_2.a("gfx/game/e%d.png",1,7,0.08f);
        u = com.badlogic.gdx.x.e_2.a("gfx/game/ez%dz.png",1,7,0.08f);
        v = com.badlogic.gdx.x.l.b("gfx/game/e5.png");
        a(k);
        a(u);
        a(v);
        a(100f,45f);
        g(1);
        k.a(s_()/2,j()/2,1);
        u.a(s_()/2,j()/2,1);
        v.a(s_()/2,j()/2,1);

        // Only u is visible at the start, matching w = true (waiting to drop).
        k.a_(false);
        v.a_(false);

        w = true;
        mover.l_();
    }

    @Override
    public void onUpdate() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        die();
    }

    @Override
    public void die() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        k.a_(false);
        u.a_(false);
        v.a_(true);
        // Clearing B makes a later configureMover build a fresh loop instead of reusing the
        // released one.
        if(B != null){
            B.l_();
            B = null;
        }
        super.die();
    }

    @Override
    public void configureMover() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        super.configureMover();
        body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
        fixture.a(true);
        if(B == null){
            B = new com.badlogic.gdx.v.a.b_2();
            a(B);
        }
        B.K();
        // Count -1 wraps the loop. j(1f) runs after reaching the -100 end and j(-1f) after the 100
        // end, and each is followed by Actions.c(2f).
        B.a(Actions.a(-1, Actions.a(moveBodyTo(-100f, 0f),new com.badlogic.gdx.a.b_2(){
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }

            @Override
            public void a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                EyeBoss.this.j(1f);
            }
        },Actions.c(2f),moveBodyTo(100f, 0f),new com.badlogic.gdx.a.b_2(){
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }

            @Override
            public void a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                EyeBoss.this.j(-1f);
            }
        },Actions.c(2f))));
    }

    @Override
    protected void onChase(float delta) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        if(w){
            if(z<=0){
                // Without a parent the stone has nowhere to go. z stays at or below zero, so the
                // drop is retried next frame.
                if(P() == null)return;
                com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.J);
                l bullet = new l(world);
                P().a((com.badlogic.gdx.v.a.b_2) bullet);
                bullet.a(target);
                // The stone starts at the left edge when ab() < 0 and at the right edge otherwise.
                // For example, with U() = 300 and width 100 it starts at x 300 or 400.
                bullet.a(U() + (ab()<0?0:s_()),V(),1);
                bullet.n_();
                w = false;
                k.a_(true);
                u.a_(false);
                // Cycle: drop, then k shows until x runs out (1.5), then u shows until z runs out
                // (1.0). That gives about 2.5 between drops, plus one frame per phase switch.
                x = y;
            }else {
                z -= delta;
            }
        }else {
            if (x <= 0) {
                w = true;
                k.a_(false);
                u.a_(true);
                z = A;
            } else {
                x -= delta;
            }
        }

    }
}
