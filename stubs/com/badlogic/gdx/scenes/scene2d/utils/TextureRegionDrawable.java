// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable: a region's size as a drawable (draws nothing).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements com.badlogic.gdx.v.a.c.g {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) { this.region = region; }

    public TextureRegion getRegion() { return region; }

    public float getMinWidth() { return region.getRegionWidth(); }

    public float getMinHeight() { return region.getRegionHeight(); }

    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
    }

    @Override
    public float e() { return getMinWidth(); }

    @Override
    public float f() { return getMinHeight(); }
}
