package com.badlogic.gdx.callback;

/** A callback without arguments: f.a_2 under the name the program's version gives it. */
public interface ActorCallback extends com.badlogic.gdx.f.a_2 {
	default void run() {
		a();
	}
}
