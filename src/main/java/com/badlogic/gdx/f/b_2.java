package com.badlogic.gdx.f;

/** A callback that is handed a value. */
public interface b_2<T> {
	void a(T value);
}
