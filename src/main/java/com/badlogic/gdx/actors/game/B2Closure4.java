/*
 * When run, creates a Diamond in the captured block's world and places it with the same anchor
 * rule as the other spawned items. initPhysics is called only after placement, and the diamond is
 * then added through bonus.P().
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class B2Closure4 extends CallAction {
    final Block bonus;

    B2Closure4(Block bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Diamond diamond = new Diamond(bonus.world);
        diamond.a(
                bonus.U() + (bonus.s_() / 2f),
                bonus.V() + bonus.j() + 1,
                4);
        diamond.initPhysics();
        bonus.P().a(diamond);
    }
}
