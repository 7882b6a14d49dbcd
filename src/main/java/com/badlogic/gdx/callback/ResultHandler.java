package com.badlogic.gdx.callback;

/** A one-value callback written as handleResult(value). */
public interface ResultHandler<T> extends ValueCallback<T> {
	void handleResult(T value);

	@Override
	default void a(T value) {
		handleResult(value);
	}
}
