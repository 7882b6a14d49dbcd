package com.badlogic.gdx.c.b;

import com.badlogic.gdx.dialogs.BonusState;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The daily bonus panel: its claim button pays the bonus once a day, then the panel closes. */
public class BonusPanel extends com.badlogic.gdx.game.ToggleDialog {
	private final com.badlogic.gdx.v.a.b.f claimButton;

	public BonusPanel() {
		com.badlogic.gdx.v.a.b.f mask = com.badlogic.gdx.x.l.b();
		mask.a(com.badlogic.gdx.graphics.b_2.e);
		mask.ae().M = 0.75f;
		addActor(mask);

		com.badlogic.gdx.v.a.b.f box = new com.badlogic.gdx.v.a.b.f(new NinePatch(
				com.badlogic.gdx.x.l.a("gfx/dialog_box.png"), 60, 60, 60, 60));
		box.setSize(430, 400);
		box.setPosition(getWidth() / 2, getHeight() / 2, 1);
		addActor(box);

		com.badlogic.gdx.v.a.b.i title = com.badlogic.gdx.x.h.a("Daily Bonus");
		title.b(1.5f);
		title.setPosition(getWidth() / 2, box.getY() + box.getHeight() - 50, 1);
		addActor(title);

		com.badlogic.gdx.v.a.b.f coin = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
		coin.setSize(80, 80);
		coin.setPosition(getWidth() / 2 - 50, getHeight() / 2 + 20, 1);
		addActor(coin);
		com.badlogic.gdx.v.a.b.i amount = com.badlogic.gdx.x.h.a("x" + BonusState.COINS);
		amount.b(1.3f);
		amount.setPosition(getWidth() / 2 + 50, getHeight() / 2 + 20, 1);
		addActor(amount);

		claimButton = com.badlogic.gdx.x.l.b("gfx/task/claim_green.png");
		claimButton.setPosition(getWidth() / 2, box.getY() + 70, 1);
		addActor(claimButton);
		claimButton.a(new com.badlogic.gdx.touch.ClickHandler(actor -> {
			if (BonusState.isAvailable()) {
				BonusState.claim();
				com.badlogic.gdx.dialogs.RewardDialog reward = new com.badlogic.gdx.dialogs.RewardDialog();
				getParent().addActor(reward);
				reward.a(3, BonusState.COINS);
			}
			hide();
		}));

		com.badlogic.gdx.v.a.b.f close = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
		close.setSize(60, 60);
		close.setPosition(box.getX() + box.getWidth() - 10, box.getY() + box.getHeight() - 10, 1);
		addActor(close);
		close.a(new com.badlogic.gdx.touch.ClickHandler(actor -> hide()));
	}

	@Override
	protected void onShow() {
		claimButton.setVisible(BonusState.isAvailable());
	}

	@Override
	protected void onHide() {
	}
}
