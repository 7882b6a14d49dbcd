// Stand-in for AndEngine's org.andengine.util.debug.Debug (logs to android.util.Log).
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private static final String TAG = "AndEngine";

    public static void e(Throwable t) { Log.e(TAG, "", t); }
    public static void e(String message) { Log.e(TAG, message); }
    public static void e(String message, Throwable t) { Log.e(TAG, message, t); }
    public static void d(String message) { Log.d(TAG, message); }
}
