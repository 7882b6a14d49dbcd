/*
 * Maps fixed achievement and leaderboard IDs to the running platform. Each static method first
 * reports whether Sentinel is active, then returns its ID string when the libGDX application
 * reports iOS, and an empty string on every other platform. Lowercase methods return IDs ending in
 * _achv and uppercase A through G return IDs ending in _lb. No state is shared between calls, so
 * they can be made in any order, but callers must treat an empty result as "no ID on this
 * platform".
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

public class a_2 {
	/**
	 * Returns the first of four world-finished IDs, a through d. On Android or desktop the caller
	 * receives an empty string, not null.
	 */
	public static String a() {
		// The report runs before the platform test, so it happens on every platform, and its
		// outcome never changes the returned value.
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		// Gdx.app is read on every call, so calling before the libGDX application exists throws
		// instead of returning an empty string.
		return (Gdx.app.getType() == ApplicationType.iOS) ? "world_1_finished_achv" : "";
	}
	
	public static String b() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "world_2_finished_achv" : "";
	}
	
	public static String c() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "world_3_finished_achv" : "";
	}
	
	public static String d() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "world_4_finished_achv" : "";
	}
	
	/**
	 * e through k, then m, hold the eight boss IDs. The letter order skips l, which holds the
	 * game-finished ID, so the eighth boss sits at m rather than l.
	 */
	public static String e() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "1st_boss_killed_achv" : "";
	}
	
	public static String f() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "2nd_boss_killed_achv" : "";
	}
	
	public static String g() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "3rd_boss_killed_achv" : "";
	}
	
	public static String h() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "4th_boss_killed_achv" : "";
	}
	
	public static String i() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "5th_boss_killed_achv" : "";
	}
	
	public static String j() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "6th_boss_killed_achv" : "";
	}
	
	public static String k() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "7th_boss_killed_achv" : "";
	}
	
	public static String l() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "game_finished_achv" : "";
	}
	
	public static String m() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "8th_boss_killed_achv" : "";
	}
	
	/**
	 * n, o and p give the coin thresholds 100, 1000 and 10000, and q through t give the enemy
	 * thresholds 10, 100, 1000 and 5000.
	 */
	public static String n() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "100_coins_collected_achv" : "";
	}
	
	public static String o() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "1000_coins_collected_achv" : "";
	}
	
	public static String p() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "10000_coins_collected_achv" : "";
	}
	
	public static String q() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "10_enemies_killed_achv" : "";
	}
	
	public static String r() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "100_enemies_killed_achv" : "";
	}
	
	public static String s() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "1000_enemies_killed_achv" : "";
	}
	
	public static String t() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "5000_enemies_killed_achv" : "";
	}
	
	/**
	 * u marks the first hidden block found, and v through z continue with 5, 10, 25, 50 and 100
	 * blocks.
	 */
	public static String u() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "first_hidden_block_found_achv" : "";
	}
	
	public static String v() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "5_hidden_blocks_found_achv" : "";
	}
	
	public static String w() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "10_hidden_blocks_found_achv" : "";
	}
	
	public static String x() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "25_hidden_blocks_found_achv" : "";
	}
	
	public static String y() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "50_hidden_blocks_found_achv" : "";
	}
	
	public static String z() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "100_hidden_blocks_found_achv" : "";
	}
	
	/**
	 * A through G return leaderboard IDs with the _lb suffix instead of _achv. They keep the same
	 * iOS-only rule, so they are also empty elsewhere.
	 */
	public static String A() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "total_score_lb" : "";
	}
	
	public static String B() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "times_played_lb" : "";
	}
	
	public static String C() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "collected_coins_lb" : "";
	}
	
	public static String D() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "killed_enemies_lb" : "";
	}
	
	public static String E() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "destroyed_blocks_lb" : "";
	}
	
	public static String F() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "finished_levels_lb" : "";
	}
	
	public static String G() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return (Gdx.app.getType() == ApplicationType.iOS) ? "hidden_blocks_found_lb" : "";
	}
}
