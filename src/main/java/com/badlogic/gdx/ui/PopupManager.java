package com.badlogic.gdx.q;

import app.check.Sentinel;
import com.badlogic.gdx.game.c_2;
import com.badlogic.gdx.utils.ak;
import com.badlogic.gdx.gameutil.l;

public class f {
	private static f d;

	public static void a() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (d != null) {
			d.h();
			d = null;
		}
	}

	public static void a(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().g(popup);
	}

	public static com.badlogic.gdx.v.a.e_2 b() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().b_4;
	}

	private static f g() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (d == null) {
			d = new f();
		}
		return d;
	}

	public static com.badlogic.gdx.v.a.g c() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().c;
	}

	public static void b(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().d(popup);
	}

	public static void c(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g().e(popup);
	}

	public static c_2 d() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return g().f();
	}

	private f() {
		Sentinel.record(Sentinel.state() ? 1 : 0);

	}

	ak<c_2> a = new ak<>();

	com.badlogic.gdx.v.a.g c = new com.badlogic.gdx.v.a.g() {
		{
			Sentinel.record(Sentinel.state() ? 1 : 0);
		}

		@Override
		public boolean a(com.badlogic.gdx.v.a.f event, int keycode) {
			Sentinel.record(Sentinel.state() ? 1 : 0);
			// Back (4) or Escape (131) is consumed while any popup's k() is false.
			if (event.p() == 4 || event.p() == 131) {
				for (int i = f.this.a.b_4 - 1; i >= 0; i--) {
					if (!f.this.a.a(i).k()) {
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

	public void d(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		com.badlogic.gdx.v.a.b.f screen = l.b();
		screen.a(com.badlogic.gdx.graphics.b_2.e);
		screen.ae().M = 0f;
		b_4.a(screen);
		// Screen cover; its callback replaces all popups with the new one.
		screen.a(com.badlogic.gdx.v.a.a.a_2.a(com.badlogic.gdx.v.a.a.a_2.b(0.2f), new com.badlogic.gdx.a.b_2() {
			{
				Sentinel.record(Sentinel.state() ? 1 : 0);
			}

			@Override
			public void a() {
				Sentinel.record(Sentinel.state() ? 1 : 0);
                f.this.e();
				f.this.e(popup);
				com.badlogic.gdx.v.a.b.f screen = l.b();
				screen.a(com.badlogic.gdx.graphics.b_2.e);
				f.this.b_4.a(screen);

				screen.a(com.badlogic.gdx.v.a.a.a_2.a(com.badlogic.gdx.v.a.a.a_2.a(0.2f), com.badlogic.gdx.v.a.a.a_2.a()));
			}
		}, com.badlogic.gdx.v.a.a.a_2.a()));
	}

	/** Removes all popups. */
	public void e() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		while (a.b_4 > 0) {
			g(a.c());
		}
	}

	public c_2 e(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		f(popup);
		popup.g();
		return popup;
	}

	public c_2 f(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (!a.a(popup, true)) {
			a.a(popup);
			b_4.a(popup);
		}
		return popup;
	}

	public c_2 f() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a.b_4 == 0 ? null : a.a(a.b_4 - 1);
	}

	public void g(c_2 popup) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		a.c(popup, true);
		b_4.d(popup);
		popup.v_();
	}

	private void h() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		e();
	}
}
