/*
 * Balloon obstacle. The constructor adds the balloon image as a child and turns syncFromBody off.
 * updateSync later builds a kinematic body from U(), V(), s_() and j(), and the contact callbacks
 * pop the balloon when the player touches it. Popping plays a sound and then queues an action that
 * calls destroy.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.BodyType;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.v.a.b.f;

public class BalloonActor extends PhysicsActor implements ContactListener {

    public BalloonActor(World world) {
        super(world);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        f image = ActorUtil.createLabel("gfx/game/baloon.png");
        a(image);
        // The actor takes the image's s_() and j(), so updateSync later builds the body from those
        // values.
        a(image.s_(), image.j());
        contactListener.type = BodyType.OtherPhysic;
        syncFromBody = false;
    }

    public void updateSync() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // This is the only place in this class that creates the body; B2Closure6 calls it when
        // releasing the balloon.
        createBody(U(), V(), s_(), j());
        fixture.a(true);
        body.a(BodyDef.BodyType.KinematicBody);
    }

    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // Any non-player type returns false here, including blocks and stage geometry.
        return data.type == BodyType.Player;
    }

    @Override
    public void beginContact(BodyData data) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // Touches by anything other than the player are ignored.
        if (data.type == BodyType.Player) {
            pop();
        }
    }

    @Override
    public void endContact(BodyData data) {
        // Nothing needs undoing when contact ends.
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);

    }

    /** Bursts: gone after the physics step that found the touch. */
    void pop() {
        // The sound plays at once, while destroy waits for the queued action to run.
        com.badlogic.gdx.ui.SoundManager.playSound(com.badlogic.gdx.game.model.SoundEffect.POP);
        a(new com.badlogic.gdx.actions.CallAction() {
            @Override
            public void run() {
                destroy();
            }
        });
    }
}
