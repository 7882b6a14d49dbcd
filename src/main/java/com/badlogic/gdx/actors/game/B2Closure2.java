package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class B2Closure2 extends CallAction {
    final Bonus bonus;

    B2Closure2(Bonus bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        Bonus.access$3100(bonus);
    }
}
