// Stand-in for the skeletal-animation runtime's Event (w.h; Spine-like, not libGDX): type only.
package com.badlogic.gdx.w;

public class h {
}
