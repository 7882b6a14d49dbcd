// Stand-in for libGDX's com.badlogic.gdx.graphics.g2d.SpriteBatch: keeps colour and transform, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch implements a_2 {
    private final com.badlogic.gdx.graphics.b_2 color = new com.badlogic.gdx.graphics.b_2(1, 1, 1, 1);
    private final Matrix4 transform = new Matrix4();

    public void begin() {
    }

    public void end() {
    }

    public com.badlogic.gdx.graphics.b_2 getColor() { return color; }

    public void setColor(Color c) { color.set(c); }

    public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }

    public Matrix4 getTransformMatrix() { return transform; }

    public void setTransformMatrix(Matrix4 m) { transform.set(m); }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
    }

    @Override
    public void v_() {
    }
}
