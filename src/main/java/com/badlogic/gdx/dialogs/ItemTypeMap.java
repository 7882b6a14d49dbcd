package com.badlogic.gdx.dialogs;

/** The task dialog's switch numbers of the reward kinds, by ItemType ordinal (Unhidden 1, Power 2, Coins 3, Life 4, Bomb 5, Shield 6). */
class ItemTypeMap {
	static final int[] map = {3, 2, 5, 6, 1, 4};
}
