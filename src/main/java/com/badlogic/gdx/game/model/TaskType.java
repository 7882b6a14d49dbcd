package com.badlogic.gdx.game.model;

import com.badlogic.gdx.j.o;

/** The tasks (j.o) under the name the program's version uses. */
public interface TaskType {
	o ADWatch = o.ADWatch, bosKill = o.bosKill;
}
