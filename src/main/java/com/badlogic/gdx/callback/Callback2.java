package com.badlogic.gdx.callback;

/** A two-value callback written as call(first, second). */
public interface Callback2<A, B> extends BiCallback<A, B> {
	@Override
	void call(A first, B second);

	@Override
	default void a(A first, B second) {
		call(first, second);
	}
}
