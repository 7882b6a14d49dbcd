/*
 * Adds and shows the bonus panel when BonusState allows it, sets the map scroll from
 * currentMarker, calls r() only once GameStats.tutorialDone is set, and finally tries an
 * interstitial.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.dialogs.BonusState;
import com.badlogic.gdx.ui.GameStats;

class E2Closure7 extends CallAction {
	final LevelMapScreen outer;

	E2Closure7(final LevelMapScreen screen) {
		super();
		this.outer = screen;
	}

	@Override
	public void run() {
		if (BonusState.isAvailable()) {
			this.outer.a((com.badlogic.gdx.v.a.b_2)this.outer.bonusPanel);
			this.outer.bonusPanel.show();
		}
		// A marker U() of 900 with s_() 600 gives 600; results are held between 0 and the
		// content's s_() minus the screen's s_().
		float scrollX = this.outer.currentMarker.U() - this.outer.s_() / 2.0f;
		if (scrollX < 0.0f) {
			scrollX = 0.0f;
		}
		if (scrollX > LevelMapScreen.access$3200(this.outer).s_() - this.outer.s_()) {
			scrollX = LevelMapScreen.access$3200(this.outer).s_() - this.outer.s_();
		}
		LevelMapScreen.access$3400(this.outer).o(scrollX);
		if (GameStats.tutorialDone) {
			LevelMapScreen.access$3400(this.outer).r();
		}
		AdManager.tryShowInterstitial();
	}
}
