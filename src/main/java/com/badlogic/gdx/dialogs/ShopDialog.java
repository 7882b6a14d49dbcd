package com.badlogic.gdx.dialogs;

/** The shop ({@link com.badlogic.gdx.c.b.k}) under the name the level uses: c hears its close, f() shows it, dismiss() hides it. */
public class ShopDialog extends com.badlogic.gdx.c.b.k {
	public com.badlogic.gdx.f.b_2<ShopDialog> c;

	public ShopDialog() {
		closeListener = shop -> {
			if (c != null) {
				c.a(this);
			}
		};
	}

	public void f() {
		show();
	}

	public void dismiss() {
		hide();
	}

	/** shows the shop (the level's revive when coins are short) */
	public void d() {
		show();
	}
}
