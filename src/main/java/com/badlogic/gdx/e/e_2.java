package com.badlogic.gdx.e;

import app.check.Sentinel;

public class e_2 implements com.badlogic.gdx.utils.g {

    com.badlogic.gdx.v.a.g e;

    float a;
    float b_4;
    float c;
    float d;

    public static void b() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        e_2 res = (e_2) com.badlogic.gdx.ui.Assets.c("VVM1120");
        if (res == null) {
            res = new e_2();
            com.badlogic.gdx.ui.Assets.addDisposable("VVM1120", res);
        }
        com.badlogic.gdx.ui.GameGlobals.stage.a(res.e);
    }

    public e_2() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        e = new e_2$1(this);

        a = 50;
        b_4 = com.badlogic.gdx.ui.GameGlobals.stage.i() - 50;
        c = com.badlogic.gdx.ui.GameGlobals.stage.j() - 50;
        d = 50;
    }

    @Override
    public void v_() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

    }
}
