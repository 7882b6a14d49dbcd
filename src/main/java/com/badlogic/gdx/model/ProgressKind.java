package com.badlogic.gdx.model;

import com.badlogic.gdx.j.o;

/** The tasks (j.o) under the name GameLayer uses. */
public interface ProgressKind {
	o enemyKill = o.enemyKill, recordLv = o.recordLv, winStar = o.winStar;
}
