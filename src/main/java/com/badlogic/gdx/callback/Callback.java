package com.badlogic.gdx.callback;

/** A callback that is handed the actor it reports on. */
public interface Callback<T> {
	void call(T value);
}
