package com.badlogic.gdx.model;

import com.lanrario.g.prrb.data.ItemType;

/** The level's sounds, music and item icons (paths under the assets), and the physics debug switch. */
public class Assets {
	public static final boolean c = false;
	public static final String f = "mfx/world1_music.mp3", g = "mfx/underground_bonus.mp3", h = "mfx/water_bonus.mp3",
			k = "mfx/clouds_bonus.mp3", l = "mfx/boss_music.mp3", m = "mfx/castle_music.mp3", R = "mfx/high_score.mp3",
			y = "mfx/shot.mp3";
	static final String[] ICONS = {"gfx/game/coin.png", "gfx/game/power_icon.png", "gfx/game/bomb_icon.png",
			"gfx/game/shield_icon.png", "gfx/game/show_icon.png"};

	/** the item's button (two frames side by side: up, down) */
	public static String a(ItemType type) {
		return ICONS[type.ordinal()];
	}

	/** the button shown while the item is in use (power potion, shield) */
	public static String b(ItemType type) {
		return ICONS[type.ordinal()].replace(".png", "_on.png");
	}
}
