package com.badlogic.gdx.game.model;

import com.lanrario.g.prrb.data.ItemType;

/** IconPaths by ItemType, under the name the result dialog uses. */
public class ItemIcons extends IconPaths {
	public static String getIconPath(ItemType type) {
		return iconPath(type.getItemId());
	}
}
