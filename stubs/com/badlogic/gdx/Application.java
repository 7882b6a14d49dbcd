// Stand-in for libGDX's com.badlogic.gdx.Application (called members only).
package com.badlogic.gdx;

public interface Application {
    enum ApplicationType { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    ApplicationType getType();

    void log(String tag, String message);

    void log(String tag, String message, Throwable exception);

    void exit();

    void postRunnable(Runnable runnable);

    default long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
}
