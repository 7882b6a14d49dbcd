package com.badlogic.gdx.q;

/** Called before an image is made from a path: makes sure the resource manager is up. */
public class a_2 {
	public static void a() {
		com.badlogic.gdx.ui.Assets.a();
	}
}
