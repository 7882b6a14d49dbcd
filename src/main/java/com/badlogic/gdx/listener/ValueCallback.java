package com.badlogic.gdx.listener;

/** A one-value callback written as call(value). */
public interface ValueCallback<T> extends com.badlogic.gdx.f.b_2<T> {
	void call(T value);

	@Override
	default void a(T value) {
		call(value);
	}
}
