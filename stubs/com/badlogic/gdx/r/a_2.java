// Stand-in for libGDX's maps.ImageResolver under its shrunk name (r.a_2): finds a tileset image by path.
package com.badlogic.gdx.r;

import com.badlogic.gdx.graphics.g2d.r;

public interface a_2 {
    /** getImage */
    r a(String name);

    /** ImageResolver.AssetManagerImageResolver: the image is a texture loaded by the asset manager. */
    class b_2 implements a_2 {
        private final com.badlogic.gdx.g.e_2 assetManager;

        public b_2(com.badlogic.gdx.g.e_2 assetManager) { this.assetManager = assetManager; }

        @Override
        public r a(String name) { return new r(assetManager.a(name, com.badlogic.gdx.graphics.m.class)); }
    }
}
