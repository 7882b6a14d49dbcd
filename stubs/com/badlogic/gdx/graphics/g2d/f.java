// Stand-in for libGDX's NinePatch under its shrunk name (g2d.f); one type with g2d.NinePatch.
package com.badlogic.gdx.graphics.g2d;

public class f extends NinePatch {
    public f(TextureRegion region, int left, int right, int top, int bottom) { super(region, left, right, top, bottom); }
}
