package com.badlogic.gdx.game.model;

import com.badlogic.gdx.j.o;

/** The tasks (j.o) under the name the level result dialog uses. */
public interface TaskId {
	o ADWatch = o.ADWatch;
}
