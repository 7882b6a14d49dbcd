package com.badlogic.gdx.logic;

/** An entity the screen updates each frame (GameGlobals.entities). */
public interface Updatable {
	void update(float delta);
}
