package com.badlogic.gdx.listeners;

/** listener.CallbackClickListener (a click hands the actor to the callback) under the name the program's dialogs use. */
public class TapListener extends com.badlogic.gdx.listener.CallbackClickListener {
	public TapListener(com.badlogic.gdx.f.b_2<? super com.badlogic.gdx.v.a.b_2> callback) {
		super(callback);
	}
}
