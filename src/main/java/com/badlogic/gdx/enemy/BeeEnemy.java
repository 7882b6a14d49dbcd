/*
 * Drives a kinematic flying enemy that stays idle until chased, then runs one action sequence of
 * three vertical corrections toward the target followed by a flight to the left. The constructor
 * builds the sprite and registers a condition object; chaseTarget decides whether the chase is
 * still on before the base class calls onChase. The sequence lives in u, which onChase creates
 * once and die releases.
 */
package com.badlogic.gdx.enemy;

import app.check.Sentinel;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The bee (the other version's c.a.a.h): when the player comes near it lines up with him three times, then darts off to the left. */
public class BeeEnemy extends Enemy {
    AnimatedImage k;
    com.badlogic.gdx.v.a.b_2 u;

    public BeeEnemy(World world) {
        super(world);
        Sentinel.record(Sentinel.check() ? 1 : 0);
        turned = true;
        chaseRange = 450;

        k = com.badlogic.gdx.x.e_2.b("gfx/game/bee.png", 7, 5, 0.08f);
        k.c(true);
        a(70f, 60f);
        g(1);
        a(k);
        k.a(s_() / 2, j() / 2, 1);
        d(mover);

        // The check compares the bee's U() with the target's U() minus the stage's i().
        a(new com.badlogic.gdx.f.d_2() {
            {
                Sentinel.record(Sentinel.check() ? 1 : 0);
            }

            @Override
            public boolean a() {
                Sentinel.record(Sentinel.check() ? 1 : 0);
                return BeeEnemy.this.U() < BeeEnemy.this.target.U() - com.badlogic.gdx.ui.GameGlobals.stage.i();
            }
        });
    }

    @Override
    public void configureMover() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        super.configureMover();
        // The body is made kinematic, so the bee follows only the velocities set on it and does
        // not react to forces.
        body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
        fixture.a(true);
    }

    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Other monsters and enemy bullets never count as contacts, while the player always does.
        switch (data.type) {
            case EnemyMonster:
            case EnemyBullet:
                return false;
            case Player:
                return true;
            default:
                return super.isStageContact(data);
        }
    }

    @Override
    public void onUpdate() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Any update routed here ends the bee at once through die, so the action sequence is
        // released as well.
        die();
    }

    @Override
    public void die() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // u is nulled after l_ so a later onChase call would build a new sequence instead of
        // reusing the released one.
        if (u != null) {
            u.l_();
            u = null;
        }

        super.die();
    }

    @Override
    protected void chaseTarget(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        if (inRange) {
            // Leaves range once the target's U() is greater than the bee's, or the bee is more
            // than chaseRange ahead; for example, bee at 1000 and target at 500 gives 500 > 450,
            // so inRange becomes false.
            if (target.U() > U() || U() - target.U() > chaseRange)
                inRange = false;
        }
        super.chaseTarget(delta);
    }

    @Override
    protected void onChase(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // The guard makes the sequence build once per bee, even though onChase runs again on later
        // chase ticks.
        if (u == null) {
            if (u == null) {
                u = new com.badlogic.gdx.v.a.b_2();
                a(u);
            }

            // line up with the target three times, then fly off
            u.a(Actions.a(
                    Actions.a(3, Actions.a(
                            new com.badlogic.gdx.a.b_2() {
                                {
                                    Sentinel.record(Sentinel.check() ? 1 : 0);
                                }

                                @Override
                                public void a() {
                                    Sentinel.record(Sentinel.check() ? 1 : 0);
                                    // steps matches the 0.2 that follows each correction, so
                                    // dividing the gap by it covers the gap in that span: a gap of
                                    // 40 becomes 200.
                                    float steps = 0.2f;
                                    float dstY = BeeEnemy.this.target.V() + BeeEnemy.this.target.j() / 2 - BeeEnemy.this.V() - BeeEnemy.this.j() / 2;
                                    dstY /= steps;
                                    // body can be null once the body has been destroyed, and the
                                    // sequence may still fire after that.
                                    if (BeeEnemy.this.body != null)
                                        BeeEnemy.this.body.a(0, com.badlogic.gdx.x.f.a(dstY));
                                }
                            },
                            Actions.c(0.2f))
                    ),
                    moveBodyTo(0f, 0f),
                    Actions.c(0.5f),
                    moveBodyTo(-950f, 0f)
            ));
        }
    }
}
