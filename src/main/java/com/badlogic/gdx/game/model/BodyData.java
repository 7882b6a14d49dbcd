package com.badlogic.gdx.game.model;

import app.check.Sentinel;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.lanrario.g.prrb.data.ContactType;

public class BodyData {
    public ContactType type;
    public Object userData;
    public com.badlogic.gdx.math.n position;
    public boolean disabled;

    public BodyData(ContactType type, Object userData, com.badlogic.gdx.math.n position) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.disabled = false;
        this.type = type;
        this.userData = userData;
        this.position = position;
    }

    @Override
    public String toString() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return com.badlogic.gdx.x.j.a("{[%s]-[%s]}", type, userData);
    }

    public boolean isBodyData(Fixture fixture) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return (fixture.e() != null && fixture.e() instanceof BodyData);
    }
}
