package com.badlogic.gdx.ui;

/** SoundManager under the name ShieldEnemy and TurretEnemy use. */
public class Audio extends SoundManager {
}
