// Stand-in for libGDX's Disposable under its shrunk name (utils.g); one type with utils.Disposable.
package com.badlogic.gdx.utils;

public interface g extends Disposable {
    void v_();

    default void dispose() { v_(); }
}
