package com.badlogic.gdx.c.b;

/** The other version's name for {@link com.badlogic.gdx.dialogs.RewardDialog}. */
public class b_2 extends com.badlogic.gdx.dialogs.RewardDialog {
	/** shows and grants the prize (index as the wheel's slices lie) */
	public void a(int prize, int count) {
		showReward(prize, count);
	}
}
