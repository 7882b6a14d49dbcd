package com.badlogic.gdx.listener;

/** A click listener that hands the clicked actor to a callback (the program's name for the click handler). */
public class CallbackClickListener extends com.badlogic.gdx.touch.ClickHandler {
	public CallbackClickListener(com.badlogic.gdx.f.b_2<? super com.badlogic.gdx.v.a.b_2> callback) {
		super(callback::a);
	}
}
