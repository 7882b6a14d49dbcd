/*
 * A deferred action that re-applies the Player's movement through setMovement, reading the value
 * when it runs rather than when it was created.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class QClosure8 extends CallAction {

	final Player player;

	QClosure8(Player player) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.player = player;
	}

	@Override
	public void run() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.player.setMovement(this.player.movement);
	}
}
