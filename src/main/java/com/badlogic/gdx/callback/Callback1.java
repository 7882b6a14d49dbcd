package com.badlogic.gdx.callback;

/** A one-value callback written as call(value). */
public interface Callback1<T> extends ValueCallback<T> {
	void call(T value);

	@Override
	default void a(T value) {
		call(value);
	}
}
