package com.badlogic.gdx.c.b;

/** The level map's daily bonus button: it opens the bonus panel ({@link BonusPanel}); a hears the panel close. */
public class BonusButton extends com.badlogic.gdx.v.a.e_2 {
	public com.badlogic.gdx.f.b_2<BonusButton> a;

	public BonusButton() {
		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b("gfx/map/bonus_icon.png");
		icon.setSize(icon.getWidth() * 0.8f, icon.getHeight() * 0.8f);
		addActor(icon);
		setSize(icon.getWidth(), icon.getHeight());
		icon.a(new com.badlogic.gdx.touch.ClickHandler(actor -> {
			BonusPanel panel = new BonusPanel();
			getStage().addActor(panel);
			panel.setHideListener(dialog -> {
				panel.remove();
				if (a != null) {
					a.a(this);
				}
			});
			panel.show();
		}));
	}
}
