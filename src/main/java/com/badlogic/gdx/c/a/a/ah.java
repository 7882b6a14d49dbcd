/*
 * Subclass of g built on a Box2D World, configured once in its constructor.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class ah extends com.badlogic.gdx.c.a.g {
    public ah(World world) {
        super(world);

        a(50f, 50f);

        g(1);

        e.d(100f);
        e.c(true);
    }

    @Override
    protected void c(float delta) {
        i();
    }
}
