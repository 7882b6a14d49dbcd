/*
 * Builds text and number widgets and a short on-screen message. Labels from a and b use a bordered
 * font returned by c or d. Those first ask Assets for a font by alias, and otherwise generate one
 * from fnt/font_a.ttf through the private a(int, String). Each label goes through l.b before it is
 * returned. The two BitmapLabel builders give each character a glyph loaded from a path formatted
 * by j.a. c(String) adds a half-alpha panel and a label to GameGlobals.stage, each with its own
 * action sequence.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class h {
	/**
	 * The font comes from c(), whose generated fallback uses size 24; b(String) is the same except
	 * it uses d(), whose fallback uses size 48.
	 */
	public static com.badlogic.gdx.v.a.b.i a(String text) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b.i label = new com.badlogic.gdx.v.a.b.i(text,
				new com.badlogic.gdx.v.a.b.i.a_2(c(), com.badlogic.gdx.graphics.b_2.a));

		l.b(label);
		return label;
	}

	public static com.badlogic.gdx.v.a.b.i b(String text) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b.i label = new com.badlogic.gdx.v.a.b.i(text,
				new com.badlogic.gdx.v.a.b.i.a_2(d(), com.badlogic.gdx.graphics.b_2.a));

		l.b(label);
		return label;
	}

	public static com.badlogic.gdx.actors.BitmapLabel a() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		String str = "0123456789";
		com.badlogic.gdx.actors.BitmapLabel bf = new com.badlogic.gdx.actors.BitmapLabel();

		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// The file name is the glyph character itself, so '7' loads gfx/score_num/7.png.
			bf.putGlyph(c, l.a(j.a("gfx/score_num/%c.png", new Object[] {Character.valueOf(c)})));
		}

		bf.setSpacing(-4f);
		return bf;
	}

	public static com.badlogic.gdx.actors.BitmapLabel b() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Besides the ten digits, 'x' also gets a glyph, loaded from gfx/golden_num/x.png.
		String str = "0123456789x";
		com.badlogic.gdx.actors.BitmapLabel bf = new com.badlogic.gdx.actors.BitmapLabel();

		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			bf.putGlyph(c, l.a(j.a("gfx/golden_num/%c.png", new Object[] {Character.valueOf(c)})));
		}

		bf.setSpacing(-3f);
		return bf;
	}

	public static void c(String message) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b.f page = l.b();

		page.a(com.badlogic.gdx.graphics.b_2.e);
		page.ae().M = 0.5f;
		// This size is provisional: once the message label exists, the panel is resized to the
		// text width plus 50 and anchored again.
		page.a(com.badlogic.gdx.ui.GameGlobals.stage.i(), 50f);
		com.badlogic.gdx.ui.GameGlobals.stage.b(page);
		page.a(com.badlogic.gdx.ui.GameGlobals.stage.i() / 2f, com.badlogic.gdx.ui.GameGlobals.stage.j() / 2f, 1);
		page.k(0f);
		page.a(Actions
				.a(Actions.c(1f, 1f, 0.1f), Actions.c(1f),
						Actions.a(0.3f), Actions.a()));

		com.badlogic.gdx.v.a.b.i text = a(message);
		com.badlogic.gdx.ui.GameGlobals.stage.b(text);
		text.a(com.badlogic.gdx.ui.GameGlobals.stage.i() / 2f, com.badlogic.gdx.ui.GameGlobals.stage.j() / 2f, 1);
		text.c(1);
		text.ae().M = 0f;
		text.a(Actions
				.a(Actions.b(0.2f), Actions.c(1f),
						Actions.a(0.2f), Actions.a()));
		// The panel was anchored using its earlier width, so after this resize the anchor call
		// below must be repeated, or the panel would no longer sit on the stage midpoint.
		page.a(text.f() + 50f, 50f);
		page.a(com.badlogic.gdx.ui.GameGlobals.stage.i() / 2f, com.badlogic.gdx.ui.GameGlobals.stage.j() / 2f, 1);
	}

	/**
	 * Returns the font held by GlobalResources under alias if there is one. Otherwise it fills a
	 * FreeType descriptor with the given size and Linear for both y and z, and passes it with the
	 * alias to GlobalResources.a to build from fnt/font_a.ttf.
	 */
	private static com.badlogic.gdx.utils.g a(int size, String alias) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.graphics.g2d.b_2 font = com.badlogic.gdx.ui.GlobalResources.b(alias);

		if (font != null) return font;

		com.badlogic.gdx.graphics.g2d.freetype.a_2.b_2 desc = new com.badlogic.gdx.graphics.g2d.freetype.a_2.b_2();

		desc.h = com.badlogic.gdx.graphics.b_2.e;
		desc.g = 1f;
		desc.a = size;
		desc.A = true;
		desc.y = com.badlogic.gdx.graphics.m.a_2.Linear;
		desc.z = com.badlogic.gdx.graphics.m.a_2.Linear;
		return com.badlogic.gdx.ui.GlobalResources.a("fnt/font_a.ttf", alias, desc);
	}

	public static com.badlogic.gdx.graphics.g2d.b_2 c() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Assets is checked first, and the 24-size font is generated only when it has no
		// SMALL_FONT_BORDER; the result is cast to b_2 for the caller.
		com.badlogic.gdx.utils.g font = com.badlogic.gdx.ui.Assets.c("SMALL_FONT_BORDER");

		if (font == null) font = a(24, "SMALL_FONT_BORDER");
		return (com.badlogic.gdx.graphics.g2d.b_2) font;
	}

	public static com.badlogic.gdx.graphics.g2d.b_2 d() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.utils.g font = com.badlogic.gdx.ui.Assets.c("BIG_FONT_BORDER");

		if (font == null) font = a(48, "BIG_FONT_BORDER");
		return (com.badlogic.gdx.graphics.g2d.b_2) font;
	}
}
