package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ui.GameStats;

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
		this.outer.currentMarker.a(com.badlogic.gdx.v.a.a.a_2.a(-1,
				com.badlogic.gdx.v.a.a.a_2.a(com.badlogic.gdx.v.a.a.a_2.b(0.0f, 20.0f, 1.5f),
						com.badlogic.gdx.v.a.a.a_2.b(0.0f, -20.0f, 1.5f))));
	}
}
