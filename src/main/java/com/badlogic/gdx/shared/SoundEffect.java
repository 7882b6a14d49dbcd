package com.badlogic.gdx.shared;

/** Sounds of FlyingFish (its leap) and DiamondBox (breaking where it lands). */
public interface SoundEffect {
	String _45 = "mfx/flying_fish.mp3", _46 = com.badlogic.gdx.j.c_2.O;
}
