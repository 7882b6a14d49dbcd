// Stand-in for libGDX's Application under its shrunk name (a_2); one type with Application.
package com.badlogic.gdx;

public interface a_2 extends Application {
    /** getPreferences */
    o_2 a(String name);

    /** error */
    void b(String tag, String message);

    default ApplicationType c() { return getType(); }

    default void a(String tag, String message) { log(tag, message); }

    default void a(String tag, String message, Throwable exception) { log(tag, message, exception); }

    default void e() { exit(); }
}
