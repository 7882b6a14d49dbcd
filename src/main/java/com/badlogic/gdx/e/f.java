package com.badlogic.gdx.e;

/** An asset file found under its hashed name (e.b_2's resolver); it reads the file as it is stored. */
public class f extends com.badlogic.gdx.k.a_2 {
	public f(com.badlogic.gdx.k.a_2 file) {
		super(file.file());
	}
}
