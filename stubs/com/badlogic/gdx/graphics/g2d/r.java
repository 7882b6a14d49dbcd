// Stand-in for libGDX's TextureRegion under its shrunk name (g2d.r); one type with g2d.TextureRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class r extends TextureRegion {
    public r() {
    }

    public r(m texture) { super(texture); }

    public r(m texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }

    public r(TextureRegion region) { super(region); }
}
