package com.badlogic.gdx.sound;

/** ui.SoundManager under the name some actors use. */
public class SoundManager extends com.badlogic.gdx.ui.SoundManager {
}
