// Stand-in for the house-ad service's pacing check (t.f): no house ad is due, since none is ever served.
package com.badlogic.gdx.t;

public class f {
	public static boolean b() { return false; }
}
