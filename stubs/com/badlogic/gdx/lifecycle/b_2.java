// Stand-in for libGDX's audio.Sound under its shrunk name (lifecycle.b_2); one type with the tree's own Sound interface h.b_2.
package com.badlogic.gdx.lifecycle;

public interface b_2 extends com.badlogic.gdx.h.b_2 {
}
