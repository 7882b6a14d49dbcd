package com.badlogic.gdx.callback;

/** EventCallback under the names call and accept. */
public interface BiCallback<A, B> extends EventCallback<A, B> {
	default void call(A first, B second) {
		a(first, second);
	}

	default void accept(A first, B second) {
		a(first, second);
	}
}
