// Stand-in for libGDX's com.badlogic.gdx.utils.GdxRuntimeException.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
    public GdxRuntimeException(String message) { super(message); }

    public GdxRuntimeException(String message, Throwable cause) { super(message, cause); }
}
