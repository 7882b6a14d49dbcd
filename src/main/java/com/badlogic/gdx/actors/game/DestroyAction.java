/*
 * A CallAction that, when run, calls destroyBody on the FlameBullet it was built with;
 * FlameBullet.updateSync queues one of these when the burst starts.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class DestroyAction extends CallAction {

	final FlameBullet bullet;

	DestroyAction(FlameBullet bullet) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.bullet = bullet;
	}

	@Override
	public void run() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.bullet.destroyBody();
	}
}
