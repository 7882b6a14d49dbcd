package com.badlogic.gdx.callback;

/** Called as call() or call(value): an implementation writes the one it needs and the other hands on to it. */
public interface Callback<T> extends ActorCallback, ValueCallback<T> {
	default void call() {
		invoke();
	}

	default void invoke() {
		call(null);
	}

	default void call(T value) {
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
