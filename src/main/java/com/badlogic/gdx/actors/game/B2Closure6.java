/*
 * Releases a balloon when run: j_3 is cast to BalloonActor and given a kinematic body through
 * updateSync, a pop sound plays, and a movement sequence is queued on it. The first offset is
 * balloon.j() * 1.5 - 800, so a j() of 100 gives -650, with 2 as the next argument.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.SoundEffect;
import com.badlogic.gdx.ui.SoundPlayer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;

class B2Closure6 extends CallAction {
    final Block bonus;

    B2Closure6(Block bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // j_3 must hold a BalloonActor, or the cast throws ClassCastException.
        BalloonActor balloon = (BalloonActor) j_3;
        // The body is built here, before the movement actions are attached.
        balloon.updateSync();
        SoundPlayer.play(SoundEffect.POP);
        // one long move, then bobbing up and down without end
        balloon.a(
            Actions.a(
                Actions.b(0, balloon.j() * 1.5f + -800.0f, 2, Interpolation.z),
                Actions.a(-1,
                    Actions.a(
                        Actions.b(0, -10.0f, 0.5f),
                        Actions.b(0, 10.0f, 0.5f)))));
    }
}
