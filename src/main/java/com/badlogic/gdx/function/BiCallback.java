package com.badlogic.gdx.function;

/** callback.BiCallback under the name Enemy uses. */
public interface BiCallback<A, B> extends com.badlogic.gdx.callback.BiCallback<A, B> {
}
