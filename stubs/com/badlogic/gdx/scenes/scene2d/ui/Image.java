// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.ui.Image: an actor sized by its drawable (nothing is drawn).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.v.a.c.g;

public class Image extends com.badlogic.gdx.v.a.b_2 {
    private g drawable;

    public Image(TextureRegion region) { this(new com.badlogic.gdx.v.a.c.n(region)); }

    public Image(m texture) { this(new com.badlogic.gdx.graphics.g2d.r(texture)); }

    public Image(NinePatch patch) {
        this(new g() {
            public float e() { return patch.getTotalWidth(); }

            public float f() { return patch.getTotalHeight(); }
        });
    }

    public Image(g drawable) {
        this.drawable = drawable;
        setSize(getPrefWidth(), getPrefHeight());
    }

    public float getPrefWidth() { return drawable == null ? 0 : drawable.e(); }

    public float getPrefHeight() { return drawable == null ? 0 : drawable.f(); }
}
