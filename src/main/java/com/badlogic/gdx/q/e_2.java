package com.badlogic.gdx.q;

/** The other version's globals; its stage and logger are GameGlobals.stage and GameGlobals.logger, {@link #h} keeps the listener handed to it. */
public class e_2 {
	public static final e_2 h = new e_2();

	com.badlogic.gdx.p.b_2 listener;

	public void a(com.badlogic.gdx.p.b_2 listener) {
		this.listener = listener;
	}
}
