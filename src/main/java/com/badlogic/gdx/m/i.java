package com.badlogic.gdx.m;

/** A purchase: its sku, its state (0 = purchased) and its token. */
public class i {
	final String sku, token;
	final int state;

	public i(String sku, int state, String token) {
		this.sku = sku;
		this.state = state;
		this.token = token;
	}

	public String b() {
		return sku;
	}

	public int c() {
		return state;
	}

	public String d() {
		return token;
	}
}
