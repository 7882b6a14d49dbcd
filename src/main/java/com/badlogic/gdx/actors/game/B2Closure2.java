/*
 * Deferred step that, when run, passes the Block captured at construction to a static Block
 * helper; it carries no other state.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class B2Closure2 extends CallAction {
    final Block bonus;

    B2Closure2(Block bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Block.access$3100(bonus);
    }
}
