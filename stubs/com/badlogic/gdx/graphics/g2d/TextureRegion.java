// Stand-in for libGDX's com.badlogic.gdx.graphics.g2d.TextureRegion: a rectangle of a (blank) texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class TextureRegion {
    protected m texture;
    protected int regionX, regionY, regionWidth, regionHeight;

    public TextureRegion() {
    }

    public TextureRegion(m texture) { this(texture, 0, 0, texture.getWidth(), texture.getHeight()); }

    public TextureRegion(m texture, int x, int y, int width, int height) { setRegion(texture, x, y, width, height); }

    public TextureRegion(TextureRegion region) { setRegion(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight); }

    public void setRegion(m texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public m getTexture() { return texture; }

    public int getRegionX() { return regionX; }

    public int getRegionY() { return regionY; }

    public int getRegionWidth() { return regionWidth; }

    public int getRegionHeight() { return regionHeight; }

    public m k() { return getTexture(); }

    public int p() { return getRegionX(); }

    public int q() { return getRegionY(); }

    public int r() { return getRegionWidth(); }

    public int s() { return getRegionHeight(); }
}
