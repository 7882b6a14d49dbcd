/*
 * Walker gives each walking enemy a shared setup: it calls a(50, 50) and g(1), passes 100 to
 * mover.d and true to mover.c, and on chase only calls avoidEdge. Built with worm true, it also
 * sets up the worm: a walking animation k, a second animation u, a still frame v and a hat image
 * w. The phase in x decides what a stomp does. Above 1 it drops a phase and calls c, which
 * launches the hat; at 1 or below the worm scores and dies.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.BallisticAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.c.a.a.s;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The walkers' base (the other version's c.a.a.ah: it walks left and turns at edges and walls) and the worm
 * itself (c.a.a.ai): stomped, it loses its hat (c(2) gives it one) or dies.
 */
public class Walker extends Enemy {
    /**
     * The phase starts at 1, so a plain worm dies on its first stomp, while c(2) lets it survive
     * one.
     */
    int x = 1;
    AnimatedImage k;
    AnimatedImage u;
    com.badlogic.gdx.v.a.b.f v;
    com.badlogic.gdx.v.a.b.f w;

    public Walker(World world) {
        this(world, true);
    }

    /** The other walkers build on the base alone, without the worm's art. */
    protected Walker(World world, boolean worm) {
        super(world);

        a(50f, 50f);

        g(1);

        mover.d(100f);
        mover.c(true);
        // With worm false the constructor stops here, leaving k, u, v and w unset for the subclass
        // to supply its own art.
        if (!worm)
            return;

        turned = true;

        mover.d(100f);
        s.a();

        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/beetle.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r> frames =
                new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r>();
        // Cells 0 to 7 from l.a(region, 9, 1, i, 0) become the frames, and cell 8 of the same call
        // becomes the still image v.
        for (int i = 0; i < 8; i++) {
            frames.a(com.badlogic.gdx.x.l.a(region, 9, 1, i, 0));
        }
        k = new AnimatedImage();
        k.a(frames, 0.08f);

        u = com.badlogic.gdx.x.e_2.b("gfx/game/beetle-2.png", 8, 7, 0.08f);
        u.c(true);
        a(u);

        v = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(region, 9, 1, 8, 0));

        a(k);
        a(v);

        k.a(s_() / 2, j() / 2, 1);
        k.c(true);
        u.a(s_() / 2, j() / 2, 1);
        u.a_(false);
        v.a(s_() / 2, j() / 2, 1);
        v.a_(false);

        w = com.badlogic.gdx.x.l.b("gfx/game/maozi.png");
    }

    @Override
    protected void onChase(float delta) {
        // delta is unused, so chasing only means checking for an edge on each call.
        avoidEdge();
    }

    public void c(int phase) {
        this.x = phase;
        // Phase 2 sets k's a_ to false and u's to true, and phases below 2 restore them after
        // handling the hat.
        if (phase == 2) {
            k.a_(false);
            u.a_(true);
        } else if (phase < 2) {
            // Phase 1 and 0.
            if (w.P() != this) {
                a(w);
                w.a(s_() / 2, j() / 2, 1);
                w.a_(true);
                w.m(0f);
                if (P() != null) {
                    P().a(w);
                    w.a(U() + s_() / 2, V() + j() / 2, 1);
                    w.a(
                            Actions.b(
                                    new BallisticAction(ab() * 20f, 20f),
                                    Actions.a(Actions.a(0.3f),
                                            Actions.a())
                            )
                    );
                }
            }
            k.a_(true);
            u.a_(false);
        }
    }

    @Override
    public void scheduleIdle() {
        super.scheduleIdle();
        // Only a phase below 1 marks the walker dead when idling, whereas scheduleUpdate marks it
        // dead every time.
        if (x < 1) {
            dead = true;
        }
    }

    @Override
    public void scheduleUpdate() {
        super.scheduleUpdate();
        dead = true;
    }

    @Override
    public void onUpdate() {
        // For example, x = 2 becomes x = 1 and calls c(1), which flies the hat off; the next stomp
        // finds x = 1 and takes the death branch.
        if (x > 1) {
            x--;
            c(x);
            com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.F);
        } else {
            mover.r();
            destroyBody();
            dead = true;

            reportScore(pointValue);
            com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.F);
            k.a_(false);
            v.a_(true);
            a(Actions.a(Actions.c(0.4f),
                    Actions.a(0.3f),
                    Actions.a()));
        }
    }

    @Override
    public void updateEnemy() {
        // Unlike onUpdate, this path reports no score.
        k.b(false);
        die();
    }
}
