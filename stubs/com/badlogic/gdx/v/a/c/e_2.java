// Stand-in for libGDX's utils.ClickListener under its shrunk name (v.a.c.e_2): clicked after a touch down and up over the actor.
package com.badlogic.gdx.v.a.c;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.v.a.f;

public class e_2 extends com.badlogic.gdx.v.a.g {
    private static final float TAP_SQUARE = 14;
    private boolean pressed;
    private int pressedPointer = -1;
    private float touchDownX, touchDownY;

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void a(f event, float x, float y, int pointer) {
        if (pointer == pressedPointer) pressed = isOver(event.getListenerActor(), x, y);
    }

    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        boolean over = pressed && isOver(event.getListenerActor(), x, y);
        pressed = false;
        pressedPointer = -1;
        if (over) a(event, x, y);
    }

    /** clicked */
    public void a(f event, float x, float y) {
    }

    /** Whether (x, y), in the actor's coordinates, is over the actor or near where the touch went down. */
    public boolean isOver(Actor actor, float x, float y) {
        for (Actor hit = actor.hit(x, y, true); hit != null; hit = hit.getParent())
            if (hit == actor) return true;
        return Math.abs(x - touchDownX) < TAP_SQUARE && Math.abs(y - touchDownY) < TAP_SQUARE;
    }
}
