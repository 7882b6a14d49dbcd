/*
 * Draws its children under the matrix of its own camera object and restores the batch's previous
 * matrix afterwards; transform is one scratch matrix reused by every draw.
 */
package com.badlogic.gdx.actors;

import app.check.Sentinel;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.v.a.e_2;

public class TransformGroup extends e_2 {

    protected j camera = new j();
    protected Matrix4 transform = new Matrix4();

    public TransformGroup() {
        super();
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
    }

    // children are drawn with the camera's matrix, then the batch gets its previous matrix back
    @Override
    public void a(a_2 batch, float parentAlpha) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        transform.a(batch.h());

        batch.a(camera.f);
        super.a(batch, parentAlpha);

        // Without this call, the camera matrix would remain on the batch for everything drawn
        // after this group.
        batch.a(transform);
    }

    public j getCamera() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // Returns the same instance on each call, so changes made to it affect the next draw.
        return camera;
    }

    public j a() {
        return getCamera();
    }
}
