/*
 * Adds a new screen group to the level map with ae().M set to 0 and labels it "TMP_MASK", the same
 * name E2Closure11 later passes to d().
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.gameutil.ActorUtil;

class E2Closure10 extends CallAction {
	final LevelMapScreen outer;

	E2Closure10(final LevelMapScreen screen) {
		super();
		this.outer = screen;
	}

	@Override
	public void run() {
		final com.badlogic.gdx.v.a.b.f screenGroup = ActorUtil.createScreenGroup();
		screenGroup.ae().M = 0.0f;
		this.outer.a(screenGroup);
		screenGroup.c("TMP_MASK");
	}
}
