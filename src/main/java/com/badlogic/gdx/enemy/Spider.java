/*
 * Spider hangs from a thread, the inner a_2 enemy held in k, and bobs vertically on it.
 * configureMover makes the body kinematic, adds the thread to the parent group at the spider's
 * point and starts a repeating velocity loop in w. moveBodyTo applies each velocity to both the
 * spider and the thread. The first hit, or the thread's own death, goes through E, which makes the
 * body dynamic and drops the thread and the loop. A hit after that scores and removes the spider.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The spider (the other version's c.a.a.ad): it goes up and down on its thread; a hit cuts the thread, a second kills it. */
public class Spider extends Enemy {
    /**
     * k is set in configureMover and nulled by E and die, and onUpdate uses it to tell the first
     * hit from the second.
     */
    a_2 k;
    com.badlogic.gdx.v.a.b_2 w;
    AnimatedImage u;
    com.badlogic.gdx.v.a.b.f v;

    public Spider(World world) {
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

        turned = true;

        mover.l_();
    }

    @Override
    public void onUpdate() {
        // While the web is out, a hit only releases it.
        if (k != null) {
            E();
        } else {
            // With no thread left, the hit scores pointValue, shows v in place of u, destroys the
            // body and marks the spider dead before the closing action sequence.
            reportScore(pointValue);

            v.a_(true);
            u.a_(false);
            destroyBody();
            dead = true;

            a(Actions.a(Actions.c(0.5f),
                    Actions.a(0.5f),
                    Actions.a()));

            com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.F);
        }
    }

    public void E() {
        if (body != null) {
            if (k != null) {
                // A dynamic body is moved by Box2D gravity and forces, so the spider falls under
                // the world's gravity once the thread is cut.
                body.setType(BodyDef.BodyType.DynamicBody);
                u.b(false);
                // k.die is skipped when k.c() is true. k is nulled either way, so a later E finds
                // no thread.
                if (!k.c())
                    k.die();
                k = null;
            }
        }

        // w is l_()'d and nulled even when the body is already gone.
        if (w != null) {
            w.l_();
            w = null;
        }

        com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.M);
    }

    @Override
    public void configureMover() {
        d(0f, 250f);
        super.configureMover();
        body.setType(BodyDef.BodyType.KinematicBody);

        // The thread shares the spider's target and is added to the spider's parent P(), not to
        // the spider. It is then given the point U() + s_()/2, V() + j()/2.
        k = new a_2(world);
        k.a(target);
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
        // Any earlier w, including one just made above, gets l_(), and only the new w carries the
        // velocity loop.
        w = new com.badlogic.gdx.v.a.b_2();
        a(w);

        // Alternate the vertical velocity every 2.5 seconds, repeating.
        w.a(Actions.a(-1,
                Actions.a(moveBodyTo(0f, -100f), Actions.c(2.5f),
                        moveBodyTo(0f, 100f), Actions.c(2.5f))));
    }

    @Override
    public CallAction moveBodyTo(final float x, final float y) {
        return new CallAction() {
            @Override
            public void run() {
                // body is null once destroyBody has run, so an action that fires after that does
                // nothing.
                if (Spider.this.body != null) {
                    Spider.this.body.setLinearVelocity(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y));
                    // While k is set, the same converted velocity pair also goes to the thread
                    // through k.A().a.
                    if (Spider.this.k != null) {
                        Spider.this.k.A().a(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y));
                    }
                }
            }
        };
    }

    @Override
    public void die() {
        // The thread dies with the spider, and both k and w are nulled before Enemy.die.
        if (k != null) {
            k.die();
            k = null;
        }

        if (w != null) {
            w.l_();
            w = null;
        }

        super.die();
    }

    /**
     * The thread is a kinematic enemy sized from a thin image, and its death frees the owning
     * spider.
     */
    public class a_2 extends Enemy {
        com.badlogic.gdx.v.a.b.f k;

        public a_2(World world) {
            super(world);

            k = com.badlogic.gdx.x.l.b();
            k.a(3f, com.badlogic.gdx.ui.GameGlobals.stage.j());
            k.a(com.badlogic.gdx.graphics.b_2.e);
            a(k);

            a(k.s_(), k.j());

            mover.l_();
        }

        @Override
        public void alertTarget() {
            super.alertTarget();
            // Touching the target runs the normal alert and then schedules the thread's own death.
            scheduleDie();
        }

        @Override
        public void configureMover() {
            super.configureMover();

            body.setType(BodyDef.BodyType.KinematicBody);
            fixture.a(true);
        }

        @Override
        public void die() {
            // The thread marks itself dead, hides its image, destroys its body and l_()'s itself,
            // then calls the owning spider's E so the spider drops.
            dead = true;

            k.a_(false);
            destroyBody();

            l_();

            Spider.this.E();
        }
    }
}
