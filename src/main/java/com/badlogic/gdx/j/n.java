package com.badlogic.gdx.j;

/** What a task or an achievement pays: the items of ItemType, by the same ids from 1. */
public enum n {
	Coin, PowerPotion, Bomb, Shield, UnHidden;

	public static n a(int id) {
		return id > 0 && id <= values().length ? values()[id - 1] : null;
	}
}
