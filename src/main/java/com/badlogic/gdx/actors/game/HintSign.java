/*
 * A physics sign actor that reacts only to the player and builds a pop-up group showing either a
 * picture or a text box. The constructor sets the contact type, adds the sign graphic and sizes
 * the actor to it. initPhysics then turns that position and size into a static sensor body.
 * buildGroup makes a fresh pop-up each call, after detaching the previous one, and removeGroup
 * detaches it again.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.utils.Align;
import com.lanrario.g.prrb.data.ContactType;

public final class HintSign extends PhysicsActor {
    /** HintSignType under the names GameLayer and the trigger handlers use */
    public interface Style {
        HintSignType Pic = HintSignType.Pic, Text = HintSignType.Text;
    }

    public String text;
    public HintSignType signType;
    private Group group;

    public HintSign(World world) {
        super(world);
        contactListener.type = ContactType.HintSign;
        g(false);
        Image img = ActorUtil.createImage("gfx/hint_sign.png");
        addActor(img);
        setSize(img.getWidth(), img.getHeight());
    }

    @Override
    public final boolean isStageContact(BodyData data) {
        // Only Player contacts count; every other body type falls through to false.
        switch (data.type) {

            case Player:
                return true;
        }
        return false;
    }

    public final void initPhysics() {
        // The body takes the actor's current position and size, so the actor must already be
        // positioned before this call.
        createBody(getX(), getY(), getWidth(), getHeight());
        body.setType(BodyDef.BodyType.StaticBody);
        // As a sensor, the body still reports the player's contact but does not block movement.
        fixture.setSensor(true);
    }

    public final Group buildGroup() {
        if(group != null && group.getParent() != null) group.remove();
        group = new Group();
        if (signType == HintSignType.Pic) {
            // In picture mode, text holds an image path rather than message text.
            Image image = ActorUtil.createImage(text);
            group.addActor(image);
            group.setSize(image.getWidth(), image.getHeight());
        } else {
            // The 10-pixel borders keep the box corners undistorted while the middle stretches to
            // fit the label.
            NinePatch patch = new NinePatch(ActorUtil.loadRegion("gfx/hint_msg_box.png"), 10, 10, 10, 10);
            Image box = new Image(patch);
            Label lbl = com.badlogic.gdx.x.h.a(text);

            lbl.setAlignment(Align.bottomLeft);
            // The box adds 10 pixels on every side: an 80x20 label gives a 100x40 box, with the
            // label placed at (10,10).
            box.setSize(lbl.getPrefWidth() + 20, lbl.getPrefHeight() + 20);

            group.addActor(box);
            group.setSize(box.getWidth(), box.getHeight());
            group.addActor(lbl);
            lbl.setPosition(10, 10);
        }

        return group;
    }

    public final void removeGroup() {
        if(group != null && group.getParent() != null) group.remove();
    }

    // the names GameLayer and the trigger handlers use
    public final void a() { initPhysics(); }
    /**
     * Builds a new group on every call and does not return a cached image.
     */
    public final Group getImage() { return buildGroup(); }
    /**
     * Activation only takes down the pop-up; the body and sign graphic stay.
     */
    public final void activate() { removeGroup(); }

    public enum HintSignType{
        Pic,
        Text
    }
}
