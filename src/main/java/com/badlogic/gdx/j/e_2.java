package com.badlogic.gdx.j;

import app.check.Sentinel;
import com.badlogic.gdx.physics.box2d.Fixture;

public class e_2 {
    public f b_4;
    public Object c;
    public com.badlogic.gdx.math.n d;
    public boolean e;

    public e_2(f type, Object userData, com.badlogic.gdx.math.n position) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.e = false;
        this.b_4 = type;
        this.c = userData;
        this.d = position;
    }

    @Override
    public String toString() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return com.badlogic.gdx.x.j.a("{[%s]-[%s]}", b_4, c);
    }

    public boolean a(Fixture fixture) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return (fixture.e() != null && fixture.e() instanceof e_2);
    }
}
