package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.g_2;

public class s {

	// reads a value from g_2.a by reflection and calls e() when it differs from the expected one or cannot be read
	public static void a() {
		try {
			java.lang.reflect.Method method = g_2.a.getClass().getMethod(com.badlogic.gdx.x.d_2.a(""));
			String str = (String) method.invoke(g_2.a);
			if (!str.equals(com.badlogic.gdx.x.d_2.a("")))
				g_2.a.e();
		} catch (Exception e) {
			g_2.a.e();
		}
	}
}
