// Stand-in for the GDPR consent library's manager under its shrunk name (one type with ConsentManager).
package com.badlogic.gdx.gdpr;

import android.app.Activity;
import android.content.Context;

public class a_2 extends ConsentManager {
    /** What the app hears from the consent check. */
    public interface b_2 {
        /** The consent has to be asked for (location data). */
        void a(com.badlogic.gdx.gdpr.a.a_2 data);

        /** The consent is known (state, whether it is new). */
        void a(com.badlogic.gdx.gdpr.c_2 state, boolean isNew);
    }

    /** The library's log. */
    public interface c_2 {
        void a(String tag, String msg);

        void a(String tag, String msg, Throwable throwable);
    }

    c_2 logger;

    public static a_2 a() { return instance; }

    /** init */
    public void a(Context context) {}

    /** setLogger */
    public void a(c_2 logger) { this.logger = logger; }

    /** checkIfNeedsToBeShown: with no location lookup the consent is reported as it stands (unknown). */
    public void a(Activity activity, GDPRSetup setup) {
        if (logger != null) logger.a("GDPR", "consent check: " + state.getStatus());
        ((b_2) activity).a((com.badlogic.gdx.gdpr.c_2) state, false);
    }

    /** showDialog: no dialog is shown. */
    public void a(Activity activity, GDPRSetup setup, int location) {}
}
