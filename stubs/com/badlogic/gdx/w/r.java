// Stand-in for the skeletal-animation runtime's attachment properties (w.r; Spine-like): type only.
package com.badlogic.gdx.w;

public class r {
}
