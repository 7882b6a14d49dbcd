/*
 * Static game settings, progress counters and fixed lookup tables shared across the game. The
 * mutable fields hold the current selection, audio and option flags, scores and progress counters.
 * The final arrays are read by index: the six-entry tables are as long as taskNames and statNames,
 * and the thirteen-entry tables are as long as levelIds, so one index reads an entry from each.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.common.Mapping;
import com.badlogic.gdx.math.GridPoint2;

public class GameStats {

	public static int selectedLevel;
	public static int selectedWorld;
	public static int selectedStage;
	public static boolean musicEnabled;
	public static boolean soundEnabled;
	public static String playerName;
	public static Mapping<GridPoint2, Integer> rewardMap;
	public static int coinCount;
	public static float volume;
	public static int lastScore;
	public static int highScore;
	
	public static int levelStarSum;
	public static int currentMaxLevel;
	public static int enemiesKilled;
	public static int bossesKilled;
	
	static {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}
	
	public static boolean tutorialDone = false;
	public static boolean vibrationOn = false;
	public static boolean showHints = true;
	public static boolean debugMode = false;
	public static boolean hasRated = false;
	/**
	 * Starts at 1, not 0.
	 */
	public static int playCount = 1;
	
	public static com.badlogic.gdx.j.j settings = new com.badlogic.gdx.j.j(0);
	public static boolean statsDirty = false;
	
	/**
	 * Only the four progress counters and statsDirty are cleared; scores, coins, options and flags
	 * keep their values.
	 */
	public static void resetStats() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		levelStarSum = 0;
		currentMaxLevel  = 0;
		enemiesKilled  = 0;
		bossesKilled  = 0;
		statsDirty = false;
	}
	
	public static String killEnemyKey = "killEnemyTotalNums";
	
	/**
	 * The entries equal the counts written in taskNames: 10, 10, 5, 10, 1 and 1.
	 */
	public static final int[] noRewards = new int[]{
		10, 10, 5, 10, 1, 1
	};
	
	public static final int[] taskIds = new int[]{
		0, 1, 2, 3, 4, 5
	};
	
	public static final String[] taskNames = new String[]{
		"kill 10 enemys ",
		"Get 10 Stars "	,
		"Pass 5 levels ",
		"watch 10 AD ",
		"Buy once coin ",
		"Kill one Boss "	
	};
	
	/**
	 * Empty, so reading any index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] bossRewards = new int[0];
	
	public static final int[] unlockLevels = new int[]{
		200, 60, 200, 200, 3, 2
	};
	
	public static final int[] shopItems = new int[]{
		0, 5, 0, 0, 1, 4
	};
	
	public static final int[] achievementIds = new int[]{
		0, 1, 2, 3, 4, 5
	};
	
	public static final int[] ownedSkins = new int[]{
		0, 5, 0, 1, 2, 3
	};
	public static final int[] equippedSkins = new int[]{
		10, 20, 30, 45, 60, 80, 100, 130, 160, 200, 250, 300, 360
	};
	public static final int[] unlockedWeapons = new int[]{
		5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120
	};
	public static final int[] weaponLevels = new int[]{
		20, 50, 100, 200, 300, 500, 800, 1200, 1600, 2000, 3000, 4000, 5000
	};
	
	public static final int[] levelIds  = new int[]{
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13
	};
	
	/**
	 * Has the same length as killRewards and rises with it: index 0 pairs 200 with 1, and index 12
	 * pairs 50000 with 60.
	 */
	public static final int[] killTargets = new int[]{
		200, 500, 1000, 2000, 3000, 5000, 8000, 12000, 16000, 20000, 30000, 40000, 50000
	};
	public static final int[] killRewards = new int[]{
		1, 2, 3, 5, 8, 10, 15, 20, 25, 30, 40, 50, 60
	};
	/**
	 * The values step up every five entries: 100 for the first five, 200 for the next five and 300
	 * for the last three. goldRewards holds the same values.
	 */
	public static final int[] coinRewards = new int[]{
		100, 100, 100, 100, 100,
		200, 200, 200, 200, 200,
		300, 300, 300
	};
	/**
	 * 30 for the first six entries and 60 for the remaining seven.
	 */
	public static final int[] timeLimits = new int[]{
		30, 30, 30, 30, 30,
		30, 60, 60, 60, 60,
		60, 60, 60
	};
	public static final int[] goldRewards = new int[]{
			100, 100, 100, 100, 100,
			200, 200, 200, 200, 200,
			300, 300, 300
	};
	/**
	 * starRewards, starBonus and bonusLevels hold identical values.
	 */
	public static final int[] starRewards = new int[]{
			1, 1, 1, 1, 1,
			1, 1, 1, 1, 1,
			2, 2, 2
	};
	public static final int[] starBonus = new int[]{
			1, 1, 1, 1, 1,
			1, 1, 1, 1, 1,
			2, 2, 2
	};
	public static final int[] bonusLevels = new int[]{
			1, 1, 1, 1, 1,
			1, 1, 1, 1, 1,
			2, 2, 2
	};
	

	public static final String[] statNames = new String[]{
		"sum of the each level stars",
		"current max level ",
		"total number of enemies killed",
		"max level of boss killed",
		"total number of coins in game",
		"total number of shopping"
	};

}
