package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.callback.ValueCallback;

/**
 * The items shop GameLayer opens when an item button is pressed with none of the item left; while it shows, the
 * level waits. Its close button hides it and calls c. (Buying is the shop's job, c.b.k.)
 */
public class ShopDialog extends com.badlogic.gdx.v.a.e_2 {
	public ValueCallback<ShopDialog> c;

	public ShopDialog() {
		setVisible(false);
		setSize(800, 500);
		com.badlogic.gdx.v.a.b.f back = com.badlogic.gdx.x.l.b();
		back.setSize(getWidth(), getHeight());
		addActor(back);
		com.badlogic.gdx.v.a.b.f close = com.badlogic.gdx.x.l.b("gfx/game/close_button.png");
		addActor(close);
		close.setPosition(getWidth(), getHeight(), 18);
		close.a(new com.badlogic.gdx.touch.ClickHandler(actor -> {
			setVisible(false);
			if (c != null) {
				c.a(this);
			}
		}));
	}

	/** show */
	public void f() {
		setVisible(true);
	}

	public void d() {
		f();
	}
}
