package com.badlogic.gdx.d;

import com.badlogic.gdx.game.ToggleDialog;

/** The house-ad dialog a placement shows before going on: a dimmed screen that a tap closes; closing hands the dialog to the listener. */
public class HouseAdDialog extends ToggleDialog {
	com.badlogic.gdx.f.b_2 listener;

	public HouseAdDialog(String tag) {
		com.badlogic.gdx.v.a.b.f dim = com.badlogic.gdx.x.l.c();
		a(dim);
		dim.a(new com.badlogic.gdx.touch.ClickHandler(actor -> hide()));
	}

	public void a(com.badlogic.gdx.f.b_2 listener) {
		this.listener = listener;
	}

	@Override
	protected void onShow() {
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onHide() {
		if (listener != null) listener.a(this);
	}
}
