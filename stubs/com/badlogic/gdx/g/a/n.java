// Stand-in for libGDX's SynchronousAssetLoader under its shrunk name (g.a.n): dependencies first, then load.
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.g.a_2;
import com.badlogic.gdx.g.c_2;

public abstract class n<T, P extends c_2<T>> {
    private final e_2 resolver;

    public n(e_2 resolver) { this.resolver = resolver; }

    public com.badlogic.gdx.k.a_2 resolve(String fileName) { return resolver.a(fileName); }

    /** getDependencies */
    public abstract com.badlogic.gdx.utils.a_2<a_2> a(String fileName, com.badlogic.gdx.k.a_2 file, P parameter);

    /** load */
    public abstract T a(com.badlogic.gdx.g.e_2 manager, String fileName, com.badlogic.gdx.k.a_2 file, P parameter);
}
