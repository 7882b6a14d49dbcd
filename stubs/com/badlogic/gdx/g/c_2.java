// Stand-in for libGDX's AssetLoaderParameters under its shrunk name (g.c_2).
package com.badlogic.gdx.g;

public class c_2<T> {
}
