package com.badlogic.gdx.ui;

import com.badlogic.gdx.model.GameEvent;

/** Plays the sound of what happens in play. */
public class EventBus {
	public static void post(GameEvent event) {
		SoundManager.playSound(event.sound);
	}
}
