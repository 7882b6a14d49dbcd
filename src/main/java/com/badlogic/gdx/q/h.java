package com.badlogic.gdx.q;

/** The other version's name for {@link com.badlogic.gdx.ui.SoundManager}. */
public class h extends com.badlogic.gdx.ui.SoundManager {
}
