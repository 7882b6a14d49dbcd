package com.badlogic.gdx.actors.dialogs;

import com.badlogic.gdx.callback.ValueCallback;

/**
 * GameLayer's window when the player has died: revive (b_6 gets false: pay coins; true would be after an ad) or
 * give up (a gets the window). (Its full job is the revive dialog's.)
 */
public class PauseDialog extends com.badlogic.gdx.v.a.e_2 {
	public ValueCallback<com.badlogic.gdx.v.a.e_2> a;
	public ValueCallback<Boolean> b_6;

	public PauseDialog() {
		setSize(600, 400);
		com.badlogic.gdx.v.a.b.f back = com.badlogic.gdx.x.l.b();
		back.setSize(getWidth(), getHeight());
		back.ae().M = 0.8f;
		addActor(back);
		com.badlogic.gdx.v.a.b.f revive = com.badlogic.gdx.x.l.b("gfx/game/relive_icon.png");
		addActor(revive);
		revive.setPosition(getWidth() / 2, getHeight() / 2, 1);
		revive.a(new com.badlogic.gdx.touch.ClickHandler(actor -> b_6.a(false)));
		com.badlogic.gdx.v.a.b.f close = com.badlogic.gdx.x.l.b("gfx/game/close_button.png");
		addActor(close);
		close.setPosition(getWidth(), getHeight(), 18);
		close.a(new com.badlogic.gdx.touch.ClickHandler(actor -> a.a(this)));
	}
}
