// Stand-in for libGDX's com.badlogic.gdx.math.GridPoint2: an integer point.
package com.badlogic.gdx.math;

public class GridPoint2 {
    public int x, y;

    public GridPoint2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
