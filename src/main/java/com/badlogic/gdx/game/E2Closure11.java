/*
 * Calls l_() on the "TMP_MASK" actor if it is found, then passes the stored level to
 * onLevelSelected while GameStats.soundEnabled is set. Last, it gives currentMarker a count -1
 * action over a +20 and -20 pair.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class E2Closure11 extends CallAction {
	final LevelMapScreen outer;
	final int level;

	E2Closure11(final LevelMapScreen screen, final int level) {
		super();
		this.outer = screen;
		this.level = level;
	}

	@Override
	public void run() {
		final com.badlogic.gdx.v.a.b_2 mask = this.outer.d("TMP_MASK");
		if (mask != null) {
			mask.l_();
		}
		if (GameStats.soundEnabled) {
			GameStats.soundEnabled = false;
			this.outer.onLevelSelected(this.level);
		}
		this.outer.currentMarker.a(Actions.a(-1,
				Actions.a(Actions.b(0.0f, 20.0f, 1.5f),
						Actions.b(0.0f, -20.0f, 1.5f))));
	}
}
