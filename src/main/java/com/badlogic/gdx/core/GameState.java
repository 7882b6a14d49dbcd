package com.badlogic.gdx.core;

import com.badlogic.gdx.ui.GameStats;

/** State shared between the level map and the level (the other version's {@code q.d_2}). */
public class GameState {
	/** Whether the level starts with free vitality. */
	public static boolean h;
	/** The price shown for a refill. */
	public static int b_4;

	// the level's state, under the names GameLayer and its closures use
	/** the level played (from 1) */
	public static int c;
	/** set when a level starts (d) and when it shows (g, cleared) */
	public static boolean d, g;
	/** the level's music, to come back to after a bonus area */
	public static String l;
	/** the level was started with the reward (extra coins, life and shield) */
	public static boolean j;
	/** times the shield item's seconds */
	public static float k = 1f;
	/** where scores go: a place and an amount (popups and the score) */
	public static com.badlogic.gdx.callback.EventCallback<com.badlogic.gdx.math.Vector2, Integer> m;
	/** score, the score the level could give, enemies killed, levels won, coins collected, kills for the tasks */
	public static int n, r, s, t, u, v;
	/** seconds left (the clock shows twice this) */
	public static float o;
	/** coins collected in the level: the same counter as GameStats.settings */
	public static com.badlogic.gdx.j.j p = GameStats.settings;
	/** the player's size kept between levels */
	public static int q;
	/** the level's end is playing */
	public static boolean w;

	/** Clears the level's counters. */
	public static void a() {
		s = t = u = v = 0;
		w = false;
	}

	// the tasks' and achievements' tables (ProgressManager): GameStats's, in the order both declare them
	public static int[] y = GameStats.noRewards, z = GameStats.taskIds, D = GameStats.shopItems, E = GameStats.achievementIds,
			F = GameStats.ownedSkins, G = GameStats.equippedSkins, H = GameStats.unlockedWeapons, I = GameStats.weaponLevels,
			J = GameStats.levelIds, K = GameStats.killTargets, L = GameStats.killRewards, M = GameStats.coinRewards,
			N = GameStats.timeLimits, O = GameStats.goldRewards, P = GameStats.starRewards, Q = GameStats.starBonus,
			R = GameStats.bonusLevels;
	public static String[] A = GameStats.taskNames, S = GameStats.statNames;
}
