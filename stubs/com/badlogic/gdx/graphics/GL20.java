// Stand-in for libGDX's com.badlogic.gdx.graphics.GL20 calls: a GL that draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }
}
