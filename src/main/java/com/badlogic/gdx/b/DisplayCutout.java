package com.badlogic.gdx.b;

import android.os.Build;
import android.view.WindowManager;

/** Lets the game's window reach into the display cutout (notch) on devices that have one. */
public class DisplayCutout {
	public static void a(b_2 activity) {
		if (Build.VERSION.SDK_INT >= 28) {
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			activity.getWindow().setAttributes(params);
		}
	}
}
