package com.badlogic.gdx.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.callbacks.ValueCallback;
import com.badlogic.gdx.game.ToggleDialog;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.t.AdSettings;

/** The menu's exit prompt with the native ad: confirm ends the app, cancel closes the prompt and tells the listener. */
public class AdPopup extends ToggleDialog {
	ValueCallback<ToggleDialog> listener;

	public AdPopup() {
		a(com.badlogic.gdx.x.l.c());
		com.badlogic.gdx.v.a.b.f confirm = ActorUtil.createLabel("gfx/button_confirm.png");
		com.badlogic.gdx.v.a.b.f cancel = ActorUtil.createLabel("gfx/button_cancel.png");
		a(confirm);
		a(cancel);
		confirm.a(s_() / 2 - 20, j() / 3, 20);
		cancel.a(s_() / 2 + 20, j() / 3, 12);
		confirm.a(new com.badlogic.gdx.touch.ClickHandler(actor -> Gdx.app.exit()));
		cancel.a(new com.badlogic.gdx.touch.ClickHandler(actor -> hide()));
	}

	public void setListener(ValueCallback<ToggleDialog> listener) {
		this.listener = listener;
	}

	@Override
	protected void onShow() {
		AdSettings.adHandler.showNativeAdView();
	}

	@Override
	protected void onHide() {
		AdSettings.adHandler.hideNativeAdView();
		if (listener != null) {
			listener.onValue(this);
		}
	}
}
