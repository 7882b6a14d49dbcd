package com.badlogic.gdx.ui;

/** The buttons' name for {@link SoundManager} (SoundPlayer.play). */
public class SoundPlayer extends SoundManager {
}
