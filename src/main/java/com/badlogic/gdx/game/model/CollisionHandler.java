package com.badlogic.gdx.game.model;

import app.check.Sentinel;
import com.badlogic.gdx.physics.box2d.Contact;

public abstract class CollisionHandler {
    protected FixtureFilter a;
    protected FixtureFilter b_4;

    public CollisionHandler(FixtureFilter a, FixtureFilter b) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        this.a = a;
        b_4 = b;
    }

    protected abstract void onHit(BodyData dataA, BodyData dataB, Contact contact);

    public void dispatch(BodyData dataA, BodyData dataB, Contact contact) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        if (dataA.type == a && dataB.type == b_4) {
            onHit(dataA, dataB, contact);
        }
        else if (dataA.type == b_4 && dataB.type == a) {
            onHit(dataB, dataA, contact);
        }
    }
}
