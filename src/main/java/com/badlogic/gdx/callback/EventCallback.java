package com.badlogic.gdx.callback;

/** A callback with two values (a place and an amount for the score popups). */
public interface EventCallback<A, B> {
	void a(A first, B second);
}
