package com.badlogic.gdx.model;

/** The items' icons ({@link com.badlogic.gdx.j.c_2}) under the name the life dialog uses. */
public class RewardItem extends com.badlogic.gdx.j.c_2 {
	public static String getIconPath(int itemId) {
		return a(itemId);
	}
}
