// Stand-in for libGDX's scenes.scene2d.utils.Drawable under its shrunk name (v.a.c.g): something of a minimum size that draws nothing.
package com.badlogic.gdx.v.a.c;

public interface g {
    /** getMinWidth */
    float e();

    /** getMinHeight */
    float f();
}
