package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

/**
 * When run, creates a StarBonus in the captured block's world and places it with the same anchor
 * rule as the other spawned items. createBody is called only after placement, and the star is then
 * added through bonus.P().
 */
class B2Closure5 extends CallAction {
    final Block bonus;

    B2Closure5(Block bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        StarBonus star = new StarBonus(bonus.world);
        star.a(
                bonus.U() + (bonus.s_() / 2f),
                bonus.V() + bonus.j() + 1,
                4);
        star.createBody();
        bonus.P().a(star);
    }
}
