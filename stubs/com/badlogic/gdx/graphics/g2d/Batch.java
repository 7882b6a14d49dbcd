// Stand-in for libGDX's com.badlogic.gdx.graphics.g2d.Batch: keeps colour and transform, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public interface Batch extends com.badlogic.gdx.utils.Disposable {
    void begin();

    void end();

    com.badlogic.gdx.graphics.b_2 getColor();

    void setColor(Color color);

    void setColor(float r, float g, float b, float a);

    Matrix4 getTransformMatrix();

    void setTransformMatrix(Matrix4 transform);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
