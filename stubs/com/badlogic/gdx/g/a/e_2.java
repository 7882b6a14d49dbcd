// Stand-in for libGDX's assets.loaders.FileHandleResolver under its shrunk name (g.a.e_2).
package com.badlogic.gdx.g.a;

public interface e_2 {
    /** resolve */
    com.badlogic.gdx.k.a_2 a(String fileName);
}
