package com.badlogic.gdx.j;

import app.check.Sentinel;
import com.badlogic.gdx.physics.box2d.Contact;

public abstract class d_2 {
    protected f a;
    protected f b_4;

    public d_2(f a, f b) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.a = a;
        b_4 = b;
    }

    protected abstract void b(e_2 dataA, e_2 dataB, Contact contact);

    public void a(e_2 dataA, e_2 dataB, Contact contact) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        if (dataA.b_4 == a && dataB.b_4 == b_4) {
            b(dataA, dataB, contact);
        }
        else if (dataA.b_4 == b_4 && dataB.b_4 == a) {
            b(dataB, dataA, contact);
        }
    }
}
