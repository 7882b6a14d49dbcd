/*
 * When run, spawns a Mushroom from the captured Bonus's world and region, places it just above the
 * bonus, and adds it through bonus.P().
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class B2Closure3 extends CallAction {
    final Bonus bonus;
    final Mushroom.Listener listener;

    B2Closure3(Bonus bonus, Mushroom.Listener listener) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
        this.listener = listener;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Mushroom mushroom = new Mushroom(bonus.world, bonus.region);
        // The anchor is bonus.U() plus half of bonus.s_(), and bonus.V() + bonus.j() + 1, passed
        // with alignment code 4; for U 0, s_ 32, V 0 and j 32 that gives (16, 33).
        mushroom.a(
                bonus.U() + (bonus.s_() / 2f),
                bonus.V() + bonus.j() + 1,
                4);
        // The listener is attached before the mushroom is added.
        mushroom.setListener(listener);
        bonus.P().a(mushroom);
    }
}
