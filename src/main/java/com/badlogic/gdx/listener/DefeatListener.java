package com.badlogic.gdx.listener;

/** Told when a boss is beaten. */
public interface DefeatListener {
	void onDefeat();
}
