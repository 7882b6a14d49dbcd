package com.badlogic.gdx.j;

/** The daily tasks (GameStats.taskNames in this order); a task's id is its place from 1. */
public enum o {
	enemyKill, winStar, recordLv, ADWatch, IAP, bosKill;

	public int a() {
		return ordinal() + 1;
	}

	public int getId() {
		return a();
	}

	public static o a(int id) {
		return id > 0 && id <= values().length ? values()[id - 1] : null;
	}
}
