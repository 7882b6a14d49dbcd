package com.badlogic.gdx.callback;

/** A callback that is handed two values. */
public interface BiCallback<A, B> {
	void call(A first, B second);
}
