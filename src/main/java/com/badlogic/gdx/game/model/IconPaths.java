package com.badlogic.gdx.game.model;

/** The items' icons ({@link com.badlogic.gdx.j.c_2}) under the name the program's dialogs use. */
public class IconPaths extends com.badlogic.gdx.j.c_2 {
	public static String iconPath(int itemId) {
		return a(itemId);
	}
}
