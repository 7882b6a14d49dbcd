package com.badlogic.gdx.input;

/** touch.ClickHandler under the name GameLayer uses. */
public class ClickHandler extends com.badlogic.gdx.touch.ClickHandler {
	public ClickHandler(com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2> callback) {
		super(callback);
	}
}
