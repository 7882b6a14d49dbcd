package com.badlogic.gdx.a;

/** A one-shot action: {@link #a()} runs once when a sequence reaches it. */
public abstract class b_2 extends com.badlogic.gdx.v.a.a_2 {
	public abstract void a();

	@Override
	public boolean a(float delta) {
		a();
		return true;
	}
}
