/*
 * A deferred Player step. It switches to animation row `row` at the current column and restarts
 * it, calls slide(3) only for row 0, ends the switch, and then runs hurtListener if it is set.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class QClosure6 extends CallAction {

	final Player player;
	final int row;

	QClosure6(Player player, int row) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.player = player;
		this.row = row;
	}

	@Override
	public void run() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.player.setAnimation(this.row, this.player.column);
		this.player.animations[this.row][this.player.column].restart();
		if (this.row == 0) {
			this.player.slide(3.0F);
		}

		this.player.endSwitch();
		if (this.player.hurtListener != null) {
			this.player.hurtListener.run();
		}

	}
}
