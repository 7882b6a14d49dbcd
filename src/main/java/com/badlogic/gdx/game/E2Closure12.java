/*
 * Passes GameStats.selectedStage to onLevelSelected, clearing GameStats.soundEnabled first so that
 * one setting of the flag yields one call.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ui.GameStats;

class E2Closure12 extends CallAction {
	final LevelMapScreen outer;

	E2Closure12(final LevelMapScreen screen) {
		super();
		this.outer = screen;
	}

	@Override
	public void run() {
		if (GameStats.soundEnabled) {
			GameStats.soundEnabled = false;
			this.outer.onLevelSelected(GameStats.selectedStage);
		}
	}
}
