/*
 * Builds a com.badlogic.gdx.v.a.b.f from the value com.badlogic.gdx.t.b_2.a returns for text.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;

public class b_2 {
	public static com.badlogic.gdx.v.a.b.f a(String text) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.t.b_2.a(text));
	}
}
