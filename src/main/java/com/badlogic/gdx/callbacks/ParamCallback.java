package com.badlogic.gdx.callbacks;

/** callback.Callback written as call(value), under the name the program's dialogs use. */
public interface ParamCallback<T> extends com.badlogic.gdx.callback.Callback<T> {
}
