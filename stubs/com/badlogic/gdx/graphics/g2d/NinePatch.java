// Stand-in for libGDX's com.badlogic.gdx.graphics.g2d.NinePatch: a region with its four stretch margins (nothing drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class NinePatch {
    public final TextureRegion region;
    public final int left, right, top, bottom;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public NinePatch(m texture, int left, int right, int top, int bottom) { this(new r(texture), left, right, top, bottom); }

    public float getTotalWidth() { return region.getRegionWidth(); }

    public float getTotalHeight() { return region.getRegionHeight(); }
}
