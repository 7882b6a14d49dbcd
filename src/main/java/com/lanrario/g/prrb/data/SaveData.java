package com.lanrario.g.prrb.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import p.sunmes.les.data.Data;

/** The saved game (GameDataManager writes it whole): levels won with their stars, counters, named records and settings. */
public class SaveData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Stars per won level. */
	public Map<Integer, Integer> levelRecords = new HashMap<Integer, Integer>();
	/** Best score per level. */
	Map<Integer, Integer> levelScores = new HashMap<Integer, Integer>();
	Map<Integer, Data> items = new HashMap<Integer, Data>();
	Map<String, Integer> achievements = new HashMap<String, Integer>();
	Map<String, String> records = new HashMap<String, String>();

	public boolean isMusicOn = true;
	public boolean isSoundOn = true;
	public boolean isRated;
	public int playerStatus;

	public Map<Integer, Data> getItems() {
		return items;
	}

	public Map<Integer, Integer> getLevelRecords() {
		return levelRecords;
	}

	/** The stars won on the level, 0 while it is not won. */
	public int getLevelStar(int level) {
		Integer stars = levelRecords.get(level);
		return stars == null ? 0 : stars;
	}

	public void setLevelStar(int level, int stars) {
		levelRecords.put(level, stars);
	}

	/** The best score on the level, 0 while it has none. */
	public int getLevelBestScore(int level) {
		Integer score = levelScores.get(level);
		return score == null ? 0 : score;
	}

	public void setLevelBestScore(int level, int score) {
		levelScores.put(level, score);
	}

	/** The best scores of all levels added up. */
	public int getTotalLevelScore() {
		int total = 0;
		for (int score : levelScores.values()) {
			total += score;
		}
		return total;
	}

	public void setAchievementValue(String id, int value) {
		achievements.put(id, value);
	}

	public String getRecord(String key) {
		return records.get(key);
	}

	public int getAchievementValue(String id) {
		Integer value = achievements.get(id);
		return value == null ? 0 : value;
	}

	public void putRecord(String key, String value) {
		records.put(key, value);
	}

	/** The record as a number, null when it is missing or no number. */
	public Integer getRecordInt(String key) {
		try {
			return Integer.valueOf(records.get(key));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The record as a number, null when it is missing or no number. */
	public Float getRecordFloat(String key) {
		try {
			return Float.valueOf(records.get(key));
		} catch (NumberFormatException | NullPointerException e) {
			return null;
		}
	}

	/** The record as a number, null when it is missing or no number. */
	public Long getRecordLong(String key) {
		try {
			return Long.valueOf(records.get(key));
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
