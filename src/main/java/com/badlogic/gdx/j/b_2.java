package com.badlogic.gdx.j;

/** The achievement counters (GameStats.statNames in this order); a counter's id is its place from 1. */
public enum b_2 {
	winAllStar, maxLv, enemyKillAllNum, maxBossKill, getAllCoinInGame, buyItemTotalCount;

	public int a() {
		return ordinal() + 1;
	}

	public int getKey() {
		return a();
	}

	public static b_2 a(int id) {
		return id > 0 && id <= values().length ? values()[id - 1] : null;
	}
}
