// Stand-in for libGDX's Batch under its shrunk name (g2d.a_2); one type with g2d.Batch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public interface a_2 extends Batch, com.badlogic.gdx.utils.g {
    default void b() { begin(); }

    default void c() { end(); }

    default com.badlogic.gdx.graphics.b_2 d() { return getColor(); }

    default void a(Color color) { setColor(color); }

    default void a(float r, float g, float b, float a) { setColor(r, g, b, a); }

    default Matrix4 h() { return getTransformMatrix(); }

    default void a(Matrix4 transform) { setTransformMatrix(transform); }

    default void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
