package com.badlogic.gdx;

import android.content.Context;

/** The "loading" dialog shown while a rewarded video loads. */
public class ProgressDialog extends android.app.ProgressDialog {
	public ProgressDialog(Context context, String message) {
		super(context);
		setMessage(message);
		setCancelable(false);
	}
}
