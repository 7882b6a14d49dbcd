// Stand-in for AndEngine's org.andengine.opengl.util.GLState: keeps the flags set on it; there is no GL.
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    public void enableDither() { dither = true; }
    public void disableDither() { dither = false; }
    public boolean isDitherEnabled() { return dither; }
}
