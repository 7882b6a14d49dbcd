package com.badlogic.gdx.game.model;

/** Sound paths under the names the program's actors use. */
public interface SoundEffect {
	String POP = "mfx/baloon.mp3";
}
