package com.badlogic.gdx.gameutil;

/** The program's names for the achievement and leaderboard ids of {@link com.badlogic.gdx.x.a_2}. */
public class AchievementIds extends com.badlogic.gdx.x.a_2 {
	public static String timesPlayedLeaderboard() { return B(); }

	public static String hiddenBlocksFoundLeaderboard() { return G(); }

	public static String firstHiddenBlockFound() { return u(); }
}
