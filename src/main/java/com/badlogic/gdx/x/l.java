/*
 * Shared scene and asset helpers. They size and place actors against GameGlobals.stage or a
 * parent, and build actors that carry one action sequence. They also fetch texture regions and
 * drawables with a filter applied, cut a region into grid cells, and show a timed message group
 * near the top of the stage. The static filter a, Nearest by default, is applied by a(String) and
 * c(String) on each call.
 */
package com.badlogic.gdx.x;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.v.a.c.n;

import app.check.Sentinel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class l {
	public static com.badlogic.gdx.graphics.m.a_2 a;

	static {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		a = com.badlogic.gdx.graphics.m.a_2.Nearest;
	}

	public static void a(com.badlogic.gdx.v.a.b_2 actor) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		actor.a(com.badlogic.gdx.ui.GameGlobals.stage.i(), com.badlogic.gdx.ui.GameGlobals.stage.j()); }

	

	public static void a(com.badlogic.gdx.v.a.b_2 actor, com.badlogic.gdx.v.a.b_2 parent) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Places actor at half of the parent's s_() and j(), with alignment flag 1.
		actor.a(parent.s_() / 2f, parent.j() / 2f, 1); }

	

	public static void b(com.badlogic.gdx.v.a.b_2 actor) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		actor.a(com.badlogic.gdx.v.a.i.disabled); }

	

	public static void c(com.badlogic.gdx.v.a.b_2 actor) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		actor.a(com.badlogic.gdx.v.a.i.enabled); }

	

	/**
	 * Creates an empty actor whose only action is a sequence of call followed by Actions.a().
	 */
	public static com.badlogic.gdx.v.a.b_2 a(com.badlogic.gdx.v.a.a_2 call) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b_2 actor = new com.badlogic.gdx.v.a.b_2();

		actor.a(Actions
				.a(call, Actions.a()));
		return actor;
	}

	

	/**
	 * Like a(call), but the sequence starts with Actions.c(s).
	 */
	public static com.badlogic.gdx.v.a.b_2 a(float s, com.badlogic.gdx.a.b_2 call) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b_2 actor = new com.badlogic.gdx.v.a.b_2();

		actor.a(Actions
				.a(Actions.c(s), call, Actions.a()));
		return actor;
	}

	

	public static com.badlogic.gdx.v.a.e_2 a() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.e_2 panel = new com.badlogic.gdx.v.a.e_2();

		panel.g(false);

		return panel;
	}

	

	public static com.badlogic.gdx.v.a.b.i a(String text, float height) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b.i label =
				new com.badlogic.gdx.v.a.b.i(text, new com.badlogic.gdx.v.a.b.i.a_2(com.badlogic.gdx.ui.Assets.g(), new
						com.badlogic.gdx.graphics.b_2(com.badlogic.gdx.graphics.b_2.a)));
	

	// Scales by height/68, so a height of 40 gives about 0.588. The label is then sized to its own
	// f() and g() and passed to b, as h.a does with its labels.
	label.b(height / 68); label.a(label.f(), label.g()); b(label);

	return label; }

	

	public static com.badlogic.gdx.v.a.e_2 b(String message, float dur) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return a(message, dur, com.badlogic.gdx.graphics.b_2.a, new com.badlogic.gdx.graphics.b_2(0f,
				0f, 0f, 0.7f));
	}

	

	public static com.badlogic.gdx.v.a.e_2 a(String message, float dur, com.badlogic.gdx.graphics.b_2 textColor,
			com.badlogic.gdx.graphics.b_2 panelColor) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.e_2 group = a();
		// Text height falls as stage height grows: a stage height of 720 gives 40, and 1440 gives
		// 20.
		com.badlogic.gdx.v.a.b.i label = a(message, 720f / com.badlogic.gdx.ui.GameGlobals.stage.j() * 40f);

		label.a(textColor);

		com.badlogic.gdx.v.a.b.f panel = c();

		panel.a(panelColor);
		// Pads the panel by 30 across and 15 in height. The group takes the panel's size so that
		// a(label, group) places the label at the panel's midpoint.
		panel.a(label.s_() + 30f, label.j() + 15f);
		group.a(panel);
		group.a(panel.s_(), panel.j());
		group.a(label);
		a(label, group);
		group.a(Actions
				.a(Actions.c(dur), Actions
								.a(0.4f),
						Actions.a()));
		com.badlogic.gdx.ui.GameGlobals.stage.b(group);
		// Anchored at half the stage width, 20 below the stage height, with alignment flag 2.
		group.a(com.badlogic.gdx.ui.GameGlobals.stage.i() / 2f, com.badlogic.gdx.ui.GameGlobals.stage.j() - 20f, 2);
		return group;
	}

	

	/**
	 * A null filter leaves the texture untouched. Otherwise h() and g() are both set to filter,
	 * but only when one of them differs, so repeat lookups skip the call.
	 */
	public static r a(String path, com.badlogic.gdx.graphics.m.a_2 filter) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		r region = com.badlogic.gdx.ui.Assets.d(path);

		if (filter != null) {
			com.badlogic.gdx.graphics.m tex = region.k();

			if ((tex.h() != filter) || (tex.g() != filter)) tex.a(filter, filter);
		}
	

	return region; }

	

	public static r a(String path) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return a(path, a); }

	

	/**
	 * Cuts out one grid cell. With r()=256, s()=128 and p()=q()=0, cols 4, rows 2, idx 1 and idy 1
	 * give w = h = 64, so the cell is (64, 64, 64, 64). Integer division drops any remainder, and
	 * the indexes are not range-checked.
	 */
	public static r a(r region, int cols, int rows, int idx, int idy) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		int w = region.r() / cols;
		int h = region.s() / rows;

		return new r(region.k(), region.p() + idx * w, region.q() + idy * h, w, h);
	}

	

	public static com.badlogic.gdx.v.a.b.f b(String path) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.q.a_2.a();

		return new com.badlogic.gdx.v.a.b.f(c(path));
	}

	

	public static com.badlogic.gdx.v.a.c.g c(String path) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// The cast assumes Assets.e returns an n for this path; any other type throws
		// ClassCastException. The texture then gets the class-wide filter a, as a(String) does for
		// regions.
		n drawable = (n) com.badlogic.gdx.ui.Assets.e(path);
		com.badlogic.gdx.graphics.m tex = drawable.h().k();

		if ((tex.h() != a) || (tex.g() != a)) tex.a(a, a);
		return drawable;
	}

	

	public static com.badlogic.gdx.v.a.b.f b() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// The group is backed by Assets.e() and sized to the whole stage; h.c resizes it
		// afterwards.
		com.badlogic.gdx.v.a.b.f group = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.ui.Assets.e());

		group.a(com.badlogic.gdx.ui.GameGlobals.stage.i(), com.badlogic.gdx.ui.GameGlobals.stage.j());

		return group;
	}

	

	public static com.badlogic.gdx.v.a.b.f c() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.v.a.b.f dimmer = b();

		dimmer.c(0f, 0f, 0f, 0.6f);

		return dimmer;
	}

	

	public static int a(int value, int[] arr) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// A linear scan that returns the first match, so duplicates resolve to the lowest index.
		// It returns -1 when value is absent, and a null arr throws NullPointerException.
		for (int i = 0; i < arr.length; i++) { if (arr[i] == value) return i; }

		return -1;
	}
}
