package com.badlogic.gdx.listener;

/** A callback without arguments written as invoke() (the bosses' defeat listener, the snowball's landing). */
public interface Callback extends com.badlogic.gdx.callback.ActorCallback {
	void invoke();

	default void call() {
		invoke();
	}

	@Override
	default void a() {
		invoke();
	}
}
