/*
 * Runs a boss enemy that patrols left and right in an endless loop, attacking at each end, and
 * survives a set number of hits with a short invincible spell after each one. E starts the loop in
 * z; each stop calls F, which spawns effect images, replaces that side's stored Block and adds a
 * wave action that pushes the target for two seconds. kill counts hits down and either calls die
 * or starts invincibility through d; the per-frame a(delta) counts u down and calls G to end it.
 * die stops z, plays the final animation and then notifies the listener stored by a(listener).
 */
package com.badlogic.gdx.enemy;

import app.check.Sentinel;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Block;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.game.model.BodyData;
import com.lanrario.g.prrb.data.ContactType;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

//龙
/** The dragon boss (the other version's c.a.a.g): it paces, stops to breathe fire that pushes the player and drops a block; it takes its hits and dies. */
public class LongEnemy extends Enemy {
    // remaining invincibility time
    float u;
    AnimatedImage w;
    // hits left before dying
    int k = 10;
    // invincibility time after a hit
    float v = 1.5f;
    /**
     * A and B hold the last block made while ab() was -1 or 1, so each side keeps at most one.
     */
    Block A, B;
    /**
     * Listener run once the death animation ends; may stay null.
     */
    com.badlogic.gdx.f.a_2 x;
    /**
     * The current blink action, kept so it can be passed to b before a new one starts and when
     * invincibility ends.
     */
    com.badlogic.gdx.v.a.a_2 y;
    com.badlogic.gdx.v.a.b_2 z;

    public LongEnemy(World world) {
        super(world);
        Sentinel.record(Sentinel.check() ? 1 : 0);
        turned = true;
        pointValue = 400;
        a(85f, 100f);
        g(1);

        w = com.badlogic.gdx.x.e_2.a("gfx/game/long-%d.png", 1, 10, 0.08f);
        w.c(true);
        a(w);
        w.a(s_() / 2, j() / 2 + 30, 1);

        mover.l_();
    }

    public void E() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // z is made once and reused, so calling E again restarts the same holder instead of adding
        // a second one.
        if (z == null) {
            z = new com.badlogic.gdx.v.a.b_2();
            a(z);
        }

        z.K();

        // A count of -1 keeps the patrol going until die releases z. Each pass moves to -160,
        // pauses, stops, attacks with j(-1f), then does the same on the +160 side with j(1f), so
        // every pass attacks twice.
        z.a(Actions.a(-1, Actions.a(
                moveBodyTo(-160f, 0f),
                new com.badlogic.gdx.a.b_2() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        LongEnemy.this.w.b(0.08f);
                    }
                },
                Actions.c(3.2f),
                moveBodyTo(0f, 0f),
                new com.badlogic.gdx.a.b_2() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        LongEnemy.this.j(-1f);
                        LongEnemy.this.w.b(0.01f);
                        LongEnemy.this.F();
                    }
                },
                Actions.c(2f),
                moveBodyTo(160f, 0f),
                new com.badlogic.gdx.a.b_2() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        LongEnemy.this.w.b(0.08f);
                    }
                },
                Actions.c(3.2f),
                moveBodyTo(0f, 0f),
                new com.badlogic.gdx.a.b_2() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        LongEnemy.this.j(1f);
                        LongEnemy.this.w.b(0.01f);
                        LongEnemy.this.F();
                    }
                },
                Actions.c(2f)
        )));
    }

    protected void F() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Two effect images are spawned; the second starts its six-fold loop 0.1 seconds after the
        // first.
        for (int i = 0; i < 2; i++) {
            com.badlogic.gdx.v.a.b.f skill = com.badlogic.gdx.x.l.b("gfx/game/long-jineng.png");
            P().a(skill);
            float xpos = this.U() + s_() / 2;
            float ypos = this.V() + j() / 2;
            skill.a(xpos, ypos, 1);

            skill.ae().M = 0;
            skill.g(1);

            skill.a(Actions.a(
                    Actions.c(0.1f * i),
                    Actions.a(6, Actions.a(
                            Actions.b(0.10f),
                            Actions.b(Actions.c(6f, 6f, 0.20f),
                                    Actions.a(0.19f)),
                            Actions.a(1f, 1f)
                    ))
            ));
        }

        // one attack node per facing side; replace the old one
        Block previous;
        // ab() picks the side slot, so a new attack on the same side destroys the previous block's
        // body and drops it before replacing it.
        if (ab() == -1)
            previous = A;
        else
            previous = B;
        if (previous != null) {
            previous.destroyBody();
            previous.l_();
        }

        Block attackNode = new Block(world, target);
        P().a((com.badlogic.gdx.v.a.b_2) attackNode);
        // The block is placed 40 above the point this.V() + j(), centred on the same horizontal
        // point as the effects.
        attackNode.a(
                this.U() + s_() / 2,
                this.V() + j() + 40,
                4);
        attackNode.a(Block.BlockType.Normal, 2, false);

        if (ab() == -1)
            A = attackNode;
        else
            B = attackNode;

        // pushes the target's body for two seconds
        final com.badlogic.gdx.v.a.b_2 wave = new com.badlogic.gdx.v.a.b_2();
        P().a(wave);
        wave.b(target.ah() + 1);
        wave.a(new com.badlogic.gdx.v.a.a_2() {
            // Seconds left for the push; the action ends and drops the wave once it reaches zero.
            float a = 2;

            {
                Sentinel.record(Sentinel.check() ? 1 : 0);
            }

            @Override
            public boolean a(float delta) {
                Sentinel.record(Sentinel.check() ? 1 : 0);
                this.a -= delta;
                if (this.a <= 0) {
                    wave.l_();
                    return true;
                } else {
                    if (LongEnemy.this.target.A() != null) {
                        Body body = LongEnemy.this.target.A();
                        // The sign flips with ab(): -345 when it is 1, 345 otherwise, scaled by
                        // body.f() before being applied at the value b() returns for that body.
                        float power = LongEnemy.this.ab() == 1 ? -345 : 345;
                        power = com.badlogic.gdx.x.f.a(power);
                        LongEnemy.this.target.A().a(power * body.f(), 0, LongEnemy.this.target.A().b().x, LongEnemy.this.target.A().b().y, true);
                    }
                    return false;
                }
            }
        });
    }


    @Override
    public void configureMover() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        super.configureMover();
        // Unlike the bee, only the body type is changed here; the fixture is left as the base
        // class sets it.
        body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
    }

    public void a(com.badlogic.gdx.f.a_2 listener) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        this.x = listener;
    }

    @Override
    public void onUpdate() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Updates routed here count as a hit through kill, not as an instant death.
        kill();
    }

    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        if (data.type == ContactType.Player ||
                data.type == ContactType.PlayerBullet) {
            // While invincible, player and player-bullet contacts are ignored so one attack cannot
            // land twice.
            if (H())
                return false;
        }
        return super.isStageContact(data);
    }

    public void c(int hits) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        this.k = hits;
    }

    @Override
    public void scheduleDeath() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        n();
    }

    @Override
    public void kill() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Hits during invincibility are ignored entirely, with no sound and no count.
        if (H())
            return;

        com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.F);

        // With the default k of 10, the tenth counted hit calls die; each of the first nine starts
        // 1.5 s of invincibility and reports 200 points.
        k--;
        if (k <= 0) {
            die();
        } else {
            // survived the hit: blink while invincible
            d(v);

            reportScore(200);
        }
    }

    @Override
    public void a(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        super.a(delta);

        // Once dead, the timer stops, so G never runs after die.
        if (!dead) {
            if (u > 0) {
                u -= delta;
                // A step can overshoot: u at 0.05 with delta 0.1 becomes -0.05, and G then resets
                // it to exactly 0.
                if (u <= 0)
                    G();
            }
        }
    }

    public void G() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        u = 0;
        // Passes the blink action to b and calls a_(true), leaving the actor in the true state the
        // blink switches to.
        b(y);
        a_(true);
    }

    @Override
    public void die() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // dead is set before the body is destroyed, so a second call returns here and cleanup
        // never runs twice.
        if (dead)
            return;

        if (z != null) {
            z.l_();
            z = null;
        }

        w.a(8);
        w.b(false);

        dead = true;

        mover.r();
        destroyBody();
        K();

        // Only when d_2.a().f() holds and GameState.c is exactly 50 or 60 is a value passed on;
        // other values of c pass nothing.
        if (com.badlogic.gdx.e.d_2.a().f()) {
            if (com.badlogic.gdx.core.GameState.c == 50)
                com.badlogic.gdx.e.d_2.a().a(com.badlogic.gdx.x.a_2.i());
            else if (com.badlogic.gdx.core.GameState.c == 60)
                com.badlogic.gdx.e.d_2.a().a(com.badlogic.gdx.x.a_2.j());
        }

        w.a(Actions.a(Actions.a(0.5f), Actions.c(0.3f),
                new com.badlogic.gdx.a.b_2() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        // The listener runs only after the final animation sequence, and only if
                        // one was set.
                        if (LongEnemy.this.x != null) {
                            LongEnemy.this.x.a();
                        }
                    }
                }));
    }

    @Override
    public boolean isAlive() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // An invincible boss reports itself as not alive to callers of isAlive.
        if (H())
            return false;
        return super.isAlive();
    }

    public void d(float duration) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        this.u = duration;

        b(y);
        // Repeats forever, toggling between false and true with 0.1 s between steps, a 0.2 s
        // cycle.
        y = Actions.a(-1, Actions.a(Actions.a(false),
                Actions.c(0.1f), Actions.a(true),
                Actions.c(0.1f)));

        // The position is copied before configureMover runs and set back on body afterwards, so
        // the boss keeps its place.
        com.badlogic.gdx.math.o position = new com.badlogic.gdx.math.o(body.e());
        configureMover();
        body.a(position);

        a(y);
    }

    /**
     * Invincible exactly while u is above zero; G sets it back to 0.
     */
    public boolean H() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        return u > 0;
    }

}
