package com.badlogic.gdx.listener;

/** Told when an animation has played through, written as onFinish(actor). */
public interface FinishListener<T> extends com.badlogic.gdx.f.b_2<T> {
	void onFinish(T actor);

	@Override
	default void a(T actor) {
		onFinish(actor);
	}
}
