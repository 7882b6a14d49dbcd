package com.badlogic.gdx.event;

/** A callback without arguments written as run(). */
public interface Callback extends com.badlogic.gdx.f.a_2 {
	void run();

	@Override
	default void a() {
		run();
	}
}
