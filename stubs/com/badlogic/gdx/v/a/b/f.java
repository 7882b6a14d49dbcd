// Stand-in for libGDX's Image under its shrunk name (v.a.b.f); one type with scenes.scene2d.ui.Image.
package com.badlogic.gdx.v.a.b;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.v.a.c.g;

public class f extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    public f(TextureRegion region) { super(region); }

    public f(m texture) { super(texture); }

    public f(NinePatch patch) { super(patch); }

    public f(g drawable) { super(drawable); }
}
