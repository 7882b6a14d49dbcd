package com.badlogic.gdx.data;

/** The first bosses' sounds (ShieldEnemy, TurretEnemy). */
public interface SoundIds extends SoundId {
	String SHIELD_LOOP = "mfx/boss1_walk.mp3", TURRET_MOVE = "mfx/boss2_jump.mp3", TURRET_ARRIVE = "mfx/boss2_ground.mp3",
			TURRET_LOOP = "mfx/boss2_walk.mp3", TURRET_WARNING = "mfx/boss2_start_fight.mp3";
}
