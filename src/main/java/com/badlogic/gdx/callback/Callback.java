package com.badlogic.gdx.callback;

/** Called as call(), call(value) or onClick(value): an implementation writes the one it needs and the others hand on to it. */
public interface Callback<T> extends ActorCallback, ValueCallback<T> {
	default void call() {
		invoke();
	}

	default void invoke() {
		call(null);
	}

	default void call(T value) {
		onClick(value);
	}

	default void onClick(T value) {
		call();
	}

	@Override
	default void a() {
		call();
	}

	@Override
	default void a(T value) {
		call(value);
	}
}
