package com.badlogic.gdx.listener;

/** CallbackClickListener under the name the revive dialog uses. */
public class ClickAdapter extends CallbackClickListener {
	public ClickAdapter(com.badlogic.gdx.f.b_2<? super com.badlogic.gdx.v.a.b_2> callback) {
		super(callback);
	}
}
