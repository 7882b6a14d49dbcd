package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.ui.GameDataManager;

/** The daily bonus: it can be claimed once a day (the time of the last claim is saved). */
public class BonusState {
	static final String CLAIM_TIME = "DailyBonusTime";
	/** the coins it pays */
	public static final int COINS = 100;

	public static boolean isAvailable() {
		Long last = GameDataManager.getSaveData().getRecordLong(CLAIM_TIME);
		return last == null || !com.badlogic.gdx.x.k.a(last);
	}

	public static void claim() {
		GameDataManager.getSaveData().putRecord(CLAIM_TIME, String.valueOf(System.currentTimeMillis()));
		GameDataManager.save();
	}
}
