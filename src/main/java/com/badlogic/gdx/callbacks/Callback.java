package com.badlogic.gdx.callbacks;

/** A callback without arguments; it is also the other version's {@code f.a_2}. */
public interface Callback extends com.badlogic.gdx.f.a_2 {
	void call();

	@Override
	default void a() {
		call();
	}
}
