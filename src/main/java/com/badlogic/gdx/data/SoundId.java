package com.badlogic.gdx.data;

/** The bosses' sounds. */
public interface SoundId {
	String HIT = com.badlogic.gdx.j.c_2.F, SHOOT = "mfx/boss6_attack.mp3", BOSS_LOOP = "mfx/boss5_sound.mp3",
			FISH_RESCUED = "mfx/boss7_shot.mp3", ALERT = "mfx/boss7_catch.mp3";
}
