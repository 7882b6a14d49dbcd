package com.badlogic.gdx.callback;

/** A callback with one value: f.b_2 under the name the program's version gives it. */
public interface ValueCallback<T> extends com.badlogic.gdx.f.b_2<T> {
}
