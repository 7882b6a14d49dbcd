/*
 * Click handler that opens the level numbered by the truncated T() of the event's d() actor.
 */
package com.badlogic.gdx.game;

class E2Closure8 extends com.badlogic.gdx.v.a.c.e_2 {
	final LevelMapScreen outer;

	E2Closure8(final LevelMapScreen screen) {
		super();
		this.outer = screen;
	}

	@Override
	public void a(final com.badlogic.gdx.v.a.f event, final float x, final float y) {
		this.outer.onLevelSelected((int)event.d().T());
	}
}
