package com.badlogic.gdx.sound;

/** ui.SoundManager under the name DiamondBox and FlyingFish use. */
public class SoundManager extends com.badlogic.gdx.ui.SoundManager {
}
