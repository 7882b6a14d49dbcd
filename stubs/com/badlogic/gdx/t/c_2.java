// Stand-in for the house-ad service's settings client (t.c_2): the ad server can't be reached, so no ad list is ever fetched and no house ad is ready.
package com.badlogic.gdx.t;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.o_2;

public class c_2 {
	/** Logs the ad image cache's steps. */
	public static boolean a = false;

	public static boolean a() { return false; }

	public static boolean b() { return false; }

	/** Whether a full-screen house ad is ready. */
	public static boolean c() { return false; }

	/** The index of the saved ad images (ad key to version). */
	public static o_2 d() { return Gdx.app.a("adImageIndex"); }

	/** Fetches the ad list: nothing to fetch from. */
	public static void e() {}

	public static void f() {}
}
