/*
 * Bat is a kinematic enemy that bobs vertically. configureMover starts a repeating loop in v that
 * alternates moveBodyTo(0, 100) and moveBodyTo(0, -100), with a 2.2 wait after each. die releases
 * v, runs Enemy.die, then reverses the flags set in the constructor: u's a_ becomes true and k's
 * becomes false.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** The bird that flies up and down (vbird; the other version's c.a.a.ag). */
public class Bat extends Enemy {
    com.badlogic.gdx.v.a.b_2 v;
    AnimatedImage k;
    com.badlogic.gdx.v.a.b.f u;

    public Bat(World world) {
        super(world);

        turned = true;

        k = com.badlogic.gdx.x.e_2.a("gfx/game/qq%d.png", 1, 5, 0.08f);
        u = com.badlogic.gdx.x.l.b("gfx/game/qq3.png");

        a(70f, 50f);

        a(k);
        k.a(s_() / 2, j() / 2, 1);
        k.c(true);

        a(u);
        u.a(s_() / 2, j() / 2, 1);
        u.a_(false);

        d(mover);
    }

    @Override
    public void onUpdate() {
        // Any update ends the bat at once, because onUpdate does nothing but die, with no score or
        // sound on this path.
        die();
    }

    @Override
    public void configureMover() {
        super.configureMover();
        // In Box2D a kinematic body ignores gravity and forces and moves only by the velocities
        // that moveBodyTo sets.
        body.setType(BodyDef.BodyType.KinematicBody);
        fixture.a(true);

        // configureMover may run more than once, so the old v gets l_() before a new one is
        // attached, and v always refers to the newest loop.
        if (v != null) {
            v.l_();
        }
        v = new com.badlogic.gdx.v.a.b_2();
        a(v);

        // Alternate the vertical velocity every 2.2 seconds, repeating.
        v.a(Actions.a(-1,
                Actions.a(moveBodyTo(0f, 100f), Actions.c(2.2f),
                        moveBodyTo(0f, -100f), Actions.c(2.2f))));
    }

    @Override
    public void die() {
        // v is l_()'d and nulled before Enemy.die, so a repeated die skips this step and a later
        // configureMover starts from null.
        if (v != null) {
            v.l_();
            v = null;
        }

        super.die();

        u.a_(true);
        k.a_(false);
    }
}
