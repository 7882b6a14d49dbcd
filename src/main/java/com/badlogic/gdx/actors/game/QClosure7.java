/*
 * A deferred callback that runs the Player's landListener when the action fires, and does nothing
 * if the listener is null.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class QClosure7 extends CallAction {

	final Player player;

	QClosure7(Player player) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.player = player;
	}

	@Override
	public void run() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (this.player.landListener != null) {
			this.player.landListener.run();
		}

	}
}
