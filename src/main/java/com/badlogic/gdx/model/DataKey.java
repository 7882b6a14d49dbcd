package com.badlogic.gdx.model;

/** A key of the saved counters (GameDataManager.getDataByKey). */
public interface DataKey {
	int getIndex();
}
