package com.badlogic.gdx.core;

/** ui.SoundManager under the name BossEnemy and RescueEnemy use. */
public class GameAudio extends com.badlogic.gdx.ui.SoundManager {
}
