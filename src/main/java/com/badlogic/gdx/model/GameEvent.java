package com.badlogic.gdx.model;

/** What happens in play that EventBus makes heard, each with its sound. */
public enum GameEvent {
	COIN("mfx/coin.mp3"), DIAMOND("mfx/diamond.mp3"), ENEMY_ATTACK("mfx/sliding_bounce.mp3"), ENEMY_DEFEATED("mfx/killed_by_bullet.mp3");

	public final String sound;

	GameEvent(String sound) {
		this.sound = sound;
	}
}
