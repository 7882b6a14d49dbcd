package com.badlogic.gdx.gameutil;

/** The program's names for the achievement and leaderboard ids of {@link com.badlogic.gdx.x.a_2}. */
public class AchievementIds extends com.badlogic.gdx.x.a_2 {
	public static String timesPlayedLeaderboard() { return B(); }

	public static String hiddenBlocksFoundLeaderboard() { return G(); }

	public static String firstHiddenBlockFound() { return u(); }

	// the bosses of levels 10, 20 ... 80
	public static String firstBossKilled() { return e(); }
	public static String secondBossKilled() { return f(); }
	public static String thirdBossKilled() { return g(); }
	public static String fourthBossKilled() { return h(); }
	public static String fifthBossKilled() { return i(); }
	public static String sixthBossKilled() { return j(); }
	public static String seventhBossKilled() { return k(); }
	public static String eighthBossKilled() { return m(); }
}
