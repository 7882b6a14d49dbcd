package com.badlogic.gdx.f;

/** A condition written as a(); the enemies hand it to destroyWhen. */
public abstract class d_2 implements com.badlogic.gdx.logic.Condition {
	public abstract boolean a();

	@Override
	public boolean isMet() {
		return a();
	}
}
