package com.badlogic.gdx.ui;

/** The other version's name for {@link SoundManager}. */
public class h extends SoundManager {
}
