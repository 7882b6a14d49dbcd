package com.badlogic.gdx.j;

/** Asset ids of the level map. */
public class c_2 {
	/** The level map's music. */
	public static final String e = "mfx/world1_music.mp3";
	/** Enemy sounds: hit or stomped, the bird's stone, the sea bomb, the web cut, a landing, the cannon, the cactus. */
	public static final String F = "mfx/killed_by_bullet.mp3", J = "mfx/bird_stone.mp3", K = "mfx/explosion.mp3",
			M = "mfx/sliding_bounce.mp3", O = "mfx/falling_block.mp3", Q = "mfx/snowman.mp3", t = "mfx/pipe_enter.mp3";
	/** Shows every level as won (debug). */
	public static boolean a = false;

	static final String[] ICONS = {"gfx/world_select/world_coin.png", "gfx/shop/shop-pingzi.png", "gfx/shop/shop-bomb.png",
			"gfx/shop/shop-daojuhudun.png", "gfx/shop/shop-daojuzhuan.png", "gfx/dial/icon_lifeness.png"};

	/** The icon of an item by its ItemType id from 1 (coin, power potion, bomb, shield, show-hidden, vitality). */
	public static String a(int itemId) {
		return ICONS[itemId - 1];
	}

	/** the pipe into or out of a bonus area; the clock running low */
	public static final String G = "mfx/pipe_enter.mp3", I = "mfx/running_time.mp3";
}
