// Stand-in for libGDX's TextureRegionDrawable under its shrunk name (v.a.c.n); one type with scenes.scene2d.utils.TextureRegionDrawable.
package com.badlogic.gdx.v.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class n extends com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable {
    public n(TextureRegion region) { super(region); }

    /** getRegion */
    public TextureRegion h() { return getRegion(); }
}
