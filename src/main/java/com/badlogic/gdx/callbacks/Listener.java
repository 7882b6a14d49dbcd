package com.badlogic.gdx.callbacks;

/** callback.Callback written as onEvent(value) (FlameBullet's animation end). */
public interface Listener<T> extends com.badlogic.gdx.callback.Callback<T> {
	void onEvent(T value);

	@Override
	default void call(T value) {
		onEvent(value);
	}
}
