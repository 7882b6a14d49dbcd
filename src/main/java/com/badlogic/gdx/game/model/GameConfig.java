package com.badlogic.gdx.game.model;

/** The sounds of the level's end and the physics debug switch, under the names the program's closures use. */
public interface GameConfig {
	boolean debugPhysics = com.badlogic.gdx.model.Assets.c;
	String completeSound = "mfx/levelclear.mp3", bossFinishSound = "mfx/flag_down.mp3";
}
