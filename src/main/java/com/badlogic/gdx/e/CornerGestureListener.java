/*
 * Steps a counter from 0 to 6 as one drag passes the regions bounded by CornerGesture's
 * thresholds, and fires d_2.v() when the drag returns to the start region at step 6.
 */
package com.badlogic.gdx.e;

import app.check.Sentinel;

// Tracks a corner sequence: press top-left, then top-right, bottom-right, bottom-left,
// top-right, bottom-right, all in one drag; dragging back into top-left calls d_2.v() and starts over.
class CornerGestureListener extends com.badlogic.gdx.v.a.g {
    final CornerGesture this$0;
    int a = 0;

    CornerGestureListener(CornerGesture owner) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.this$0 = owner;
    }

    @Override
    public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Touch-down outside the start region delegates to super and leaves the counter as it was.
        if (x < this$0.a && y > this$0.c) {
            event.a(true);
            a = 1;
            return true;
        } else
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (x < this$0.a && y > this$0.c) {
            if (a == 6) {
                a = 0;
                d_2.v();
            }
        } else
        if (x > this$0.b_4 && y > this$0.c) {
            // A region that doesn't match the expected next step leaves the counter unchanged, so
            // a wandering drag pauses rather than resets.
            if (a == 1) a = 2;
            else if (a == 4) a = 5;
        } else
        if (x > this$0.b_4 && y < this$0.d) {
            if (a == 2) a = 3;
            else if (a == 5) a = 6;
        } else
        if (x < this$0.a && y < this$0.d) {
            if (a == 3) a = 4;
        }
    }
}
