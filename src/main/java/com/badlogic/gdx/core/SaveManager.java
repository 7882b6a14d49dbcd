package com.badlogic.gdx.core;

import com.lanrario.g.prrb.data.ItemType;
import com.lanrario.g.prrb.data.SaveData;

import p.sunmes.les.data.Data;

/** ui.GameDataManager (the saved game) under the shrunk names GameLayer and its closures use. */
public class SaveManager {
	public static SaveData a() {
		return com.badlogic.gdx.ui.GameDataManager.getSaveData();
	}

	public static void b() {
		com.badlogic.gdx.ui.GameDataManager.save();
	}

	/** the coins the player owns */
	public static Data c() {
		return a(ItemType.Coin);
	}

	/** how many of the item the player owns */
	public static Data a(ItemType type) {
		return com.badlogic.gdx.ui.GameDataManager.getData(type.getItemId());
	}
}
