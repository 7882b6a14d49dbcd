// Stand-in for the skeletal-animation runtime's skeleton actor (w.b.b_2; Spine-like): an actor whose animation state advances as it acts (nothing is drawn).
package com.badlogic.gdx.w.b;

import com.badlogic.gdx.w.Skeleton;

public class b_2 extends com.badlogic.gdx.v.a.b_2 {
    public final com.badlogic.gdx.k.a_2 file;
    private final Skeleton skeleton = new Skeleton();
    private final com.badlogic.gdx.w.b_2 state = new com.badlogic.gdx.w.b_2();

    public b_2(com.badlogic.gdx.k.a_2 file) { this.file = file; }

    /** setAnimation(animation, loop) */
    public com.badlogic.gdx.w.b_2.d_2 b(int animation, boolean loop) { return state.setAnimation(animation, loop); }

    /** addAnimation(animation, loop) */
    public com.badlogic.gdx.w.b_2.d_2 a(int animation, boolean loop) { return state.addAnimation(animation, loop); }

    /** the skeleton */
    public Skeleton b() { return skeleton; }

    /** the animation state */
    public com.badlogic.gdx.w.b_2 d() { return state; }

    @Override
    public void a(float delta) {
        super.a(delta);
        state.update(delta);
    }
}
