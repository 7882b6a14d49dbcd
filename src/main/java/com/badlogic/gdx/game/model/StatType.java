package com.badlogic.gdx.game.model;

import com.badlogic.gdx.j.b_2;

/** The achievement counters (j.b_2) under the name the level result dialog uses. */
public interface StatType {
	b_2 getAllCoinInGame = b_2.getAllCoinInGame;
}
