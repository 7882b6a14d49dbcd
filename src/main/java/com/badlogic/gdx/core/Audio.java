package com.badlogic.gdx.core;

/** ui.SoundManager under the name GameLayer uses. */
public class Audio extends com.badlogic.gdx.ui.SoundManager {
}
