package com.badlogic.gdx.gameutil;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.x.l;

/** The program's names for the actor helpers of {@link l}. */
public class ActorUtil extends l {
	public static com.badlogic.gdx.v.a.b.f createLabel(String path) { return b(path); }

	public static com.badlogic.gdx.v.a.b.f createImage(String path) { return b(path); }

	public static com.badlogic.gdx.v.a.b.f createScreenGroup() { return b(); }

	public static com.badlogic.gdx.v.a.b.f createBlankImage() { return b(); }

	public static r loadRegion(String path) { return a(path); }

	public static r getRegion(String path) { return a(path); }

	public static m getTexture(String path) { return a(path).k(); }

	public static r cropRegion(com.badlogic.gdx.graphics.g2d.TextureRegion region, int cols, int rows, int x, int y) { return a((r) region, cols, rows, x, y); }

	public static com.badlogic.gdx.v.a.b_2 centerOnScreen(com.badlogic.gdx.v.a.a_2 action) { return a(action); }

	public static void centerOnScreen(com.badlogic.gdx.v.a.b_2 actor) { a(actor); }

	public static void disable(com.badlogic.gdx.v.a.b_2 actor) { b(actor); }

	public static void enable(com.badlogic.gdx.v.a.b_2 actor) { c(actor); }
}
