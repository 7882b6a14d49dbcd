// Stand-in for AndEngine's org.andengine.entity.shape.Shape: a sized entity; hit tests and collisions use its rectangle in scene coordinates, through all parents' positions, rotations and scales.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
    protected final VertexBufferObjectManager mVertexBufferObjectManager;

    public Shape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public boolean contains(float pX, float pY) { return contains(this, pX, pY); }

    @Override
    public float[] getSceneVertices() { return getSceneVertices(this); }

    @Override
    public boolean collidesWith(IShape pOtherShape) { return collides(getSceneVertices(), pOtherShape.getSceneVertices()); }

    public static boolean contains(Entity pEntity, float pX, float pY) {
        float[] local = pEntity.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= pEntity.getWidth() && local[1] >= 0 && local[1] <= pEntity.getHeight();
    }

    public static float[] getSceneVertices(Entity pEntity) {
        float w = pEntity.getWidth(), h = pEntity.getHeight();
        float[] v = new float[8], corners = {0, 0, w, 0, w, h, 0, h};
        for (int i = 0; i < 8; i += 2) {
            float[] p = pEntity.convertLocalCoordinatesToSceneCoordinates(corners[i], corners[i + 1]);
            v[i] = p[0];
            v[i + 1] = p[1];
        }
        return v;
    }

    /** Separating-axis test of two convex quadrilaterals; touching edges count as a collision. */
    static boolean collides(float[] a, float[] b) {
        return !separated(a, a, b) && !separated(b, a, b);
    }

    private static boolean separated(float[] axes, float[] a, float[] b) {
        for (int i = 0; i < 8; i += 2) {
            float nx = -(axes[(i + 3) % 8] - axes[i + 1]), ny = axes[(i + 2) % 8] - axes[i];
            if (nx == 0 && ny == 0) continue;
            float aMin = Float.MAX_VALUE, aMax = -Float.MAX_VALUE, bMin = Float.MAX_VALUE, bMax = -Float.MAX_VALUE;
            for (int j = 0; j < 8; j += 2) {
                float pa = a[j] * nx + a[j + 1] * ny, pb = b[j] * nx + b[j + 1] * ny;
                aMin = Math.min(aMin, pa);
                aMax = Math.max(aMax, pa);
                bMin = Math.min(bMin, pb);
                bMax = Math.max(bMax, pb);
            }
            if (aMax < bMin || bMax < aMin) return true;
        }
        return false;
    }
}
