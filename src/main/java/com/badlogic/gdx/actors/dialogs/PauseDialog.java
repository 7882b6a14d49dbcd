package com.badlogic.gdx.actors.dialogs;

import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.callback.ValueCallback;
import com.badlogic.gdx.dialogs.ReviveDialog;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * GameLayer's window when the player has died: the revive dialog under the names the level uses. Its coin button
 * hands b_6 false (pay coins) and its ad hands it true; its close button hands a the window (give up).
 */
public class PauseDialog extends ReviveDialog {
	public ValueCallback<com.badlogic.gdx.v.a.e_2> a;
	public ValueCallback<Boolean> b_6;

	public PauseDialog() {
		reviveListener = new Callback<Group>() {
			@Override
			public void call(Group window) {
				a.a(window);
			}
		};
		adListener = new Callback<Boolean>() {
			@Override
			public void call(Boolean afterAd) {
				b_6.a(afterAd);
			}
		};
	}
}
