package com.badlogic.gdx.j;

import com.lanrario.g.prrb.data.ItemType;

/** What a task or an achievement pays, by its id from 1: an ItemType (the other version's lookup). */
public class n {
	public static ItemType a(int id) {
		return ItemType.fromId(id);
	}
}
