/*
 * Immovable block: its contacts are tagged OtherPhysic, updateSync builds a static body from U(),
 * V(), s_() and j(), and both contact callbacks are empty, so a touch changes nothing in this
 * class.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.BodyType;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class StaticBlock extends PhysicsActor implements ContactListener {

    public StaticBlock(World world) {
        super(world);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        contactListener.type = BodyType.OtherPhysic;
    }

    public void updateSync() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // The body uses the position and size values as they stand at the time of the call.
        createBody(U(), V(), s_(), j());
        fixture.a(true);
        body.a(BodyDef.BodyType.StaticBody);
    }

    @Override
    public void beginContact(BodyData data) {
        // No reaction on contact; the method exists to satisfy ContactListener.
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);

    }

    @Override
    public void endContact(BodyData data) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);

    }
}
