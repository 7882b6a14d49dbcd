// Stand-in for the skeletal-animation runtime's loader (w.b.d_2; Spine-like): makes skeleton actors for .json files found through the set provider.
package com.badlogic.gdx.w.b;

public class d_2 {
    /** Finds skeleton files and their atlas regions. */
    public interface b_2 {
        com.badlogic.gdx.graphics.g2d.r a(com.badlogic.gdx.w.o file, com.badlogic.gdx.w.r properties, String imageName, String indexName);

        com.badlogic.gdx.k.a_2 a(String name);
    }

    private static b_2 provider;

    /** init (nothing to set up) */
    public static void c() {
    }

    /** The loader's cache, as a Disposable (nothing is cached). */
    public static com.badlogic.gdx.utils.g b() { return () -> { }; }

    /** Sets the provider. */
    public static void a(b_2 p) { provider = p; }

    /** A skeleton actor for a .json file. */
    public static com.badlogic.gdx.w.b.b_2 c(String json) {
        return new com.badlogic.gdx.w.b.b_2(provider != null ? provider.a(json) : new com.badlogic.gdx.k.a_2(json));
    }
}
