package com.badlogic.gdx.callbacks;

/** A callback that is handed a value; it is also the other version's {@code f.b_2}. */
public interface ValueCallback<T> extends com.badlogic.gdx.f.b_2<T> {
	void onValue(T value);

	@Override
	default void a(T value) {
		onValue(value);
	}
}
