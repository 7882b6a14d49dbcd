package com.badlogic.gdx.p;

/** The other version's name for {@link com.badlogic.gdx.touch.ClickHandler}. */
public class a_2 extends com.badlogic.gdx.touch.ClickHandler {
	public a_2(com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2> callback) {
		super(callback);
	}
}
