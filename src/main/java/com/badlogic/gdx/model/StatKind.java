package com.badlogic.gdx.model;

import com.badlogic.gdx.j.b_2;

/** The achievement counters (j.b_2) under the name GameLayer uses. */
public interface StatKind {
	b_2 enemyKillAllNum = b_2.enemyKillAllNum;
}
