// Stand-in for the skeletal-animation runtime's skeleton (Spine-like): only its root bone.
package com.badlogic.gdx.w;

public class Skeleton {
    private final Bone root = new Bone();

    /** getRootBone */
    public Bone e() { return root; }
}
