package com.badlogic.gdx.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells its listener when the store broadcasts that purchases changed. */
public class d_2 extends BroadcastReceiver {
	public interface a_2 {
		void a();
	}

	final a_2 listener;

	public d_2(a_2 listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.a();
	}
}
