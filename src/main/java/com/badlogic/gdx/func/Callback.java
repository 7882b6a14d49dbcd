package com.badlogic.gdx.func;

/** A callback that is handed the dialog it reports on. */
public interface Callback<T> {
	void call(T value);
}
