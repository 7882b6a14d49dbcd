// Stand-in for libGDX's Touchable under its shrunk name (v.a.i).
package com.badlogic.gdx.v.a;

public enum i { enabled, disabled, childrenOnly }
