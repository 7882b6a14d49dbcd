/*
 * Keeps a stack of popups, shown on overlay b_4, plus a key listener. showModal adds a cover to
 * b_4 and runs a timed action sequence whose callback clears every popup and shows the new one.
 * Other popups are added straight to the stack and overlay, and removal calls v_() on each one.
 * The instance is lazily created and released by dispose().
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.game.GameGroup;
import com.badlogic.gdx.utils.ak;
import com.badlogic.gdx.x.l;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class PopupManager {
	private static PopupManager d;

	public static void dispose() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (d != null) {
			d.h();
			d = null;
		}
	}

	public static void removeAndDisposeStatic(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().g(popup);
	}

	public static com.badlogic.gdx.v.a.e_2 getOverlay() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().b_4;
	}

	private static PopupManager g() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (d == null) {
			d = new PopupManager();
		}
		return d;
	}

	public static com.badlogic.gdx.v.a.g getKeyListener() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().c;
	}

	public static void showModal(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().d(popup);
	}

	public static void c(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().e(popup);
	}

	public static GameGroup d() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().f();
	}

	private PopupManager() {
		Sentinel.record(Sentinel.state() ? 1 : 0);

	}

	/**
	 * Insertion-ordered list; index a.b_4 - 1 is the top, used by f() and scanned first by the key
	 * listener.
	 */
	ak<GameGroup> a = new ak<>();

	com.badlogic.gdx.v.a.g c = new com.badlogic.gdx.v.a.g() {
		{
			Sentinel.record(Sentinel.state() ? 1 : 0);
		}

		@Override
		public boolean a(com.badlogic.gdx.v.a.f event, int keycode) {
			Sentinel.record(Sentinel.state() ? 1 : 0);
			// Back (4) or Escape (131) is consumed while any popup's k() is false.
			if (event.p() == 4 || event.p() == 131) {
				for (int i = PopupManager.this.a.b_4 - 1; i >= 0; i--) {
					if (!PopupManager.this.a.a(i).canFinish()) {
						return true;
					}
				}
			}
			return false;
		}
	};

	com.badlogic.gdx.v.a.e_2 b_4 = new com.badlogic.gdx.v.a.e_2();

	{
		b_4.g(false);
	}

	public void d(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// The cover starts with ae().M set to 0f; the callback runs only after Actions.b(0.2f)
		// finishes, so the old popups stay up for that step.
		com.badlogic.gdx.v.a.b.f screen = l.b();
		screen.a(com.badlogic.gdx.graphics.b_2.e);
		screen.ae().M = 0f;
		b_4.a(screen);
		// Screen cover; its callback replaces all popups with the new one.
		screen.a(Actions.a(Actions.b(0.2f), new com.badlogic.gdx.a.b_2() {
			{
				Sentinel.record(Sentinel.state() ? 1 : 0);
			}

			@Override
			public void a() {
				Sentinel.record(Sentinel.state() ? 1 : 0);
                PopupManager.this.e();
				PopupManager.this.e(popup);
				com.badlogic.gdx.v.a.b.f screen = l.b();
				screen.a(com.badlogic.gdx.graphics.b_2.e);
				PopupManager.this.b_4.a(screen);

				// A second cover runs Actions.a(0.2f) then Actions.a() after the new popup is in
				// place.
				screen.a(Actions.a(Actions.a(0.2f), Actions.a()));
			}
		}, Actions.a()));
	}

	/** Removes all popups. */
	public void e() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// The loop ends only because g() takes each popup off a, shrinking a.b_4 on every pass.
		while (a.b_4 > 0) {
			g(a.c());
		}
	}

	public GameGroup e(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// setup() runs even when f() finds the popup already present, so showing it twice calls
		// setup twice but adds it once.
		f(popup);
		popup.setup();
		return popup;
	}

	public GameGroup f(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (!a.a(popup, true)) {
			a.a(popup);
			b_4.a(popup);
		}
		return popup;
	}

	public GameGroup f() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a.b_4 == 0 ? null : a.a(a.b_4 - 1);
	}

	public void g(GameGroup popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// The popup is taken off the stack and overlay before v_() is called on it.
		a.c(popup, true);
		b_4.d(popup);
		popup.v_();
	}

	private void h() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		e();
	}
}
