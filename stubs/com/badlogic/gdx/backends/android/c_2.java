// Stand-in for libGDX's AndroidApplicationConfiguration under its shrunk name (backends.android.c_2).
package com.badlogic.gdx.backends.android;

public class c_2 {
}
