/*
 * Watches q() of the screen's access$3400 object and, only when its truncated value changes,
 * scales it into an offset clamped from 0 to levelWidth minus s_(), then passes the negated offset
 * to j_3.c.
 */
package com.badlogic.gdx.game;

class E2Closure extends com.badlogic.gdx.v.a.a_2 {
	final LevelMapScreen outer;
	int scrollRange;
	float levelOverflow;
	int lastValue = 0;

	E2Closure(final LevelMapScreen screen) {
		super();
		this.outer = screen;
		this.scrollRange = (int)((LevelMapScreen.access$3200(this.outer).s_()) - this.outer.s_());
		this.levelOverflow = this.outer.levelWidth - this.outer.s_();
	}

	// Moves the target in proportion to the scroll position, clamped to the level width
	@Override
	public boolean a(final float delta) {
		int intValue = (int)LevelMapScreen.access$3400(this.outer).q();
		if (intValue == this.lastValue) {
			return false;
		}
		this.lastValue = intValue;
		// With levelOverflow 400 and scrollRange 800, a value of 200 gives 400 * 0.25 = 100, which
		// is sent as -100.
		float offset = this.levelOverflow * (intValue / (float)this.scrollRange);
		if (offset <= 0.0f) {
			offset = 0;
		}
		if (offset >= this.outer.levelWidth - this.outer.s_()) {
			offset = this.outer.levelWidth - this.outer.s_();
		}
		j_3.c(-offset, j_3.V());
		return false;
	}
}
