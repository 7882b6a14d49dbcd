/*
 * b() reuses the instance cached under an asset key, creating and registering one as a disposable
 * only when the lookup yields null, then passes its listener to the stage; repeated calls pass the
 * same listener again.
 */
package com.badlogic.gdx.e;

import app.check.Sentinel;

/** Listens on the stage for a drag through its corners (see CornerGestureListener); kept as a disposable asset. */
public class CornerGesture implements com.badlogic.gdx.utils.g {

    com.badlogic.gdx.v.a.g e;

    float a;
    float b_4;
    float c;
    float d;

    public static void b() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        CornerGesture res = (CornerGesture) com.badlogic.gdx.ui.Assets.c("VVM1120");
        if (res == null) {
            res = new CornerGesture();
            com.badlogic.gdx.ui.Assets.addDisposable("VVM1120", res);
        }
        com.badlogic.gdx.ui.GameGlobals.stage.a(res.e);
    }

    public CornerGesture() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        e = new CornerGestureListener(this);

        a = 50;
        // Thresholds come from the stage's i() and j() once, at construction; with 800 and 480
        // these give 750 and 430.
        b_4 = com.badlogic.gdx.ui.GameGlobals.stage.i() - 50;
        c = com.badlogic.gdx.ui.GameGlobals.stage.j() - 50;
        d = 50;
    }

    @Override
    public void v_() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

    }
}
