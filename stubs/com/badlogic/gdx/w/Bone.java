// Stand-in for the skeletal-animation runtime's bone (Spine-like): keeps its rotation.
package com.badlogic.gdx.w;

public class Bone {
    private float rotation;

    /** setRotation */
    public void a(float degrees) { rotation = degrees; }

    public float getRotation() { return rotation; }
}
