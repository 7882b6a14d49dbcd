package com.badlogic.gdx.dialogs;

import com.lanrario.g.prrb.data.ItemType;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The reward a task, an achievement or the lucky wheel pays: it shows the prize and adds it to the player's items
 * (free vitality is granted by the caller as minutes, so it is only shown).
 */
public class RewardDialog extends com.badlogic.gdx.v.a.e_2 {
	/** the prizes by index, as the wheel's slices lie */
	static final ItemType[] PRIZES = {ItemType.UnHidden, ItemType.PowerPotion, ItemType.Life, ItemType.Coin,
			ItemType.Shield, ItemType.Life, ItemType.Coin, ItemType.Bomb};

	/** shows and grants the prize, under the name the lucky wheel and the daily bonus call */
	public void a(int prize, int count) {
		showReward(prize, count);
	}

	public void showReward(int prize, int count) {
		ItemType type = PRIZES[prize];
		if (type != ItemType.Life) {
			ShopDialog.showRewardAnimation(type, count, this);
			return;
		}
		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b("gfx/dial/icon_lifeness.png");
		addActor(icon);
		com.badlogic.gdx.x.l.a(icon, com.badlogic.gdx.x.l.b());
		icon.a(Actions.a(Actions.c(1f), Actions.a(0.2f),
				Actions.a()));
	}
}
