package com.badlogic.gdx.game;

/** The trampoline's sounds (paths under the assets). */
public interface SoundId {
	String TRAMPOLINE_PRESS = "mfx/trampoline.mp3", TRAMPOLINE_RELEASE = "mfx/trampoline_jump.mp3";
}
