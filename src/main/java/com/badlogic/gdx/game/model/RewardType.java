package com.badlogic.gdx.game.model;

import com.lanrario.g.prrb.data.ItemType;

/** The item types (data.ItemType) under the name the revive dialog uses. */
public interface RewardType {
	ItemType Coin = ItemType.Coin;
}
