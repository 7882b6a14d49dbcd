package com.badlogic.gdx.m;

/** The outcome of a billing call: a response code (0 = OK) and its message. */
public class g {
	final int response;
	final String message;

	public g(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/** isSuccess */
	public boolean b() {
		return response == 0;
	}

	/** isFailure */
	public boolean c() {
		return !b();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
