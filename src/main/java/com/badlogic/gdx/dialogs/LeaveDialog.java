package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.callbacks.ParamCallback;

/** The "Leave? You will lose one life!" prompt ({@link com.badlogic.gdx.c.b.e_2}): its leave button hands the dialog to listener. */
public class LeaveDialog extends com.badlogic.gdx.c.b.e_2 {
	public ParamCallback<com.badlogic.gdx.v.a.e_2> listener;

	public void show3() {
		a = listener;
		c();
	}
}
