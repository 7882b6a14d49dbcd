package com.badlogic.gdx.game.model;

/** The skeleton boss's sounds (BoneBoss). */
public interface SoundId extends com.badlogic.gdx.data.SoundId {
	String BOSS_MUSIC = "mfx/boss_music.mp3", BOSS_HIT = HIT, BONE_THROW = com.badlogic.gdx.j.c_2.J;
}
