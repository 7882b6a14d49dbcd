package com.badlogic.gdx.f;

/** A callback with one value. */
public interface b_2<T> {
	void a(T value);
}
