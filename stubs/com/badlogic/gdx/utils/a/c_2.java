// Stand-in for libGDX's async.AsyncTask under its shrunk name (utils.a.c_2).
package com.badlogic.gdx.utils.a;

public interface c_2<T> {
    /** call */
    T d() throws Exception;
}
