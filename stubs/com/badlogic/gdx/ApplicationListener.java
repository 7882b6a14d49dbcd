// Stand-in for libGDX's com.badlogic.gdx.ApplicationListener; one type with its shrunk name b_2.
package com.badlogic.gdx;

public interface ApplicationListener extends b_2 {
}
