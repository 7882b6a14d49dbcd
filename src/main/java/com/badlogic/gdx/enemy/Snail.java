/*
 * Snail is a Walker with three states held in x and y: walking, resting in its shell (x only), and
 * charging in its shell (x and y). Each onUpdate scores 100 and steps the state forward, and
 * alertTarget kicks a resting shell into a charge. The per-frame a(delta) counts the A timer down,
 * and once it reaches zero with the shell at rest, ar brings the snail back to walking. While
 * charging, the snail skips edge turns and knocks out or relaunches the enemies it touches.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.c.a.a.s;
import com.badlogic.gdx.physics.box2d.World;

/** The snail (the other version's c.a.a.af): stomped, it hides in its shell; stomped again, the shell charges. */
public class Snail extends Walker {
    /**
     * These values are fed to mover.d: v while walking and w while charging. z is how long a
     * stopped shell waits before the snail walks again, and A holds what is left of that wait.
     */
    float v = 50f;
    float w = 600f;
    float z = 3f;
    float A = 0f;

    /**
     * x means the snail is inside its shell and y means the shell is charging. y is only ever set
     * while x is true, because H is reached only from states where x holds.
     */
    boolean x;
    boolean y;

    AnimatedImage k;
    com.badlogic.gdx.v.a.b.f u;

    public Snail(World world) {
        super(world, false);

        turned = true;

        mover.d(v);
        s.a();

        com.badlogic.gdx.graphics.g2d.r region = com.badlogic.gdx.x.l.a("gfx/game/snail.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r> frames =
                new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.r>();
        for (int i = 0; i < 4; i++) {
            frames.a(com.badlogic.gdx.x.l.a(region, 5, 1, i, 0));
        }
        k = new AnimatedImage();
        k.a(frames, 0.08f);
        u = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(region, 5, 1, 4, 0));

        a(k);
        a(u);

        k.a(s_() / 2, j() / 2, 1);
        k.c(true);
        u.a(s_() / 2, j() / 2, 1);
        u.a_(false);
    }

    @Override
    public void avoidEnemy(Enemy enemy) {
        // While charging, another alerted af is set charging in the same
        // direction; any other enemy is knocked out.
        if (y) {
            // A charging shell that hits another snail resting in its shell starts that one
            // charging and gives it this snail's mover.q_() value. A snail that is already
            // charging gets only the Enemy handling.
            if (enemy instanceof Snail) {
                Snail snail = (Snail) enemy;
                if (snail.E()) {
                    if (!snail.G()) {
                        snail.H();
                        snail.getMover().c(mover.q_());
                        super.avoidEnemy(enemy);
                    } else {
                        super.avoidEnemy(enemy);
                    }
                    return;
                }
            }
            // Any other enemy, or a snail that is walking, is scheduled to die, and this snail's
            // position is snapshotted.
            enemy.scheduleDie();
            snapshotPosition();
        } else {
            super.avoidEnemy(enemy);
        }
    }

    public boolean E() {
        return x;
    }

    public boolean G() {
        return y;
    }

    private void H() {
        y = true;
        A = 0f;

        mover.r();
        // mover.c gets true when target.U() plus half its s_() exceeds the snail's own. For
        // example, 300 + 20 = 320 against 200 + 25 = 225 gives true.
        if (target.U() + target.s_() / 2 > U() + s_() / 2) {
            mover.c(true);
        } else {
            mover.c(false);
        }
        mover.d(w);
    }

    @Override
    public void alertTarget() {
        if (x && !y) {
            H();
        } else {
            super.alertTarget();
        }
    }

    private void ar() {
        x = false;

        mover.r();
        mover.d(v);

        // The direction is reset from the sign of ab() only when mover.q_() equals mover.k(); a
        // positive ab() gives true.
        if (mover.q_() == mover.k()) {
            mover.c(ab() > 0f);
        }

        k.a_(true);
        u.a_(false);
    }

    @Override
    public void onUpdate() {
        reportScore(100);
        com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.F);

        if (!x) {
            x = true;

            mover.r();
            mover.d(0f);

            k.a_(false);
            u.a_(true);

            // The shell now waits z (3) before a(delta) may bring the snail out. For example, with
            // a delta of 0.5 the sixth call takes A to 0 and ar runs.
            A = z;

        } else if (x) {
            if (!y) {
                H();

            } else {
                // Stomping a charging shell stops it and restarts the wait, so it comes out later
                // unless it is kicked again first.
                y = false;
                mover.r();
                mover.d(0f);
                A = z;
            }
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // H sets A to 0, so no countdown runs while charging. The x && !y check also keeps ar from
        // firing once the shell has been kicked.
        if (A > 0) {
            A -= delta;
            if (A <= 0 && x && !y) {
                ar();
            }
        }
    }

    @Override
    public void updateEnemy() {
        // A snail already in its shell dies directly, while a walking one goes through onUpdate,
        // the same path as a stomp.
        if (x) {
            k.b(false);
            k.a_(false);
            u.a_(true);
            die();
        } else {
            onUpdate();
        }
    }

    @Override
    public void avoidEdge() {
        // A charging shell is not turned at edges.
        if (y) {
            return;
        }
        super.avoidEdge();
    }

    @Override
    public void die() {
        k.b(false);
        k.a_(false);
        u.a_(true);
        super.die();
    }
}
