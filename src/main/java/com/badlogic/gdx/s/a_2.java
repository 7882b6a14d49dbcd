/*
 * Wraps an int status code, set once by the constructor.
 */
package com.badlogic.gdx.s;

import app.check.Sentinel;

public class a_2 {
	int a;
	
	public a_2(int statusCode){
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a = statusCode;
	}
}
