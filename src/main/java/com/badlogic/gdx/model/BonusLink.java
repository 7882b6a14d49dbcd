package com.badlogic.gdx.model;

/**
 * The hidden bonus area of a level, read from its hidden_bonus_level markers: a..d the area's scroll
 * bounds (left, top, right, bottom), e/f where the player falls in, g/h_3 where it comes back out,
 * i/j the entrance, k/l the exit, m the kind of area.
 */
public class BonusLink {
	public enum Kind {
		Under, Water, Cloud
	}

	public float a, b_4, c, d, e, f, g, h_3, i, j, k, l;
	public Kind m = Kind.Under;
}
