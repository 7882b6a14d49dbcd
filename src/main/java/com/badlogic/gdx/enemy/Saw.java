/*
 * Defines a saw hazard: an image spinning one full turn every two seconds forever, on a kinematic
 * circle body that is a sensor and so reports contacts without pushing anything. configureMover
 * replaces any earlier body with a new one at the actor's centre, and die does nothing, so the saw
 * stays in place.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;

public class Saw extends Enemy {

    public Saw(World world) {
        super(world);
        Image image = ActorUtil.createLabel("gfx/game/saw.png");
        addActor(image);
        // The actor takes the image's own size, so the body matches the picture.
        setSize(image.getWidth(), image.getHeight());
        autoTurn = false;
        // fixedRotation is read when configureMover builds the body definition.
        fixedRotation = false;
        // Clears any actions already on this actor; the spin is added to the image instead.
        clearActions();
        image.setOrigin(Align.center);
        // In scene2d a negative angle turns clockwise, so this spins clockwise once every 2
        // seconds.
        image.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 2)));
    }
    
    @Override
    public void configureMover() {
        if (body != null) {
            world.destroyBody(body);
        }
        
        // init body
        bounds.set(getX(), getY(), getWidth(), getHeight());
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.j = fixedRotation;
        float hw = UnitScale.toWorldUnits(getWidth()) / 2;
        float hh = UnitScale.toWorldUnits(getHeight()) / 2;
        bodyDef.position.a(UnitScale.toWorldUnits(getX()) + hw, UnitScale.toWorldUnits(getY()) + hh);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.c = 0;
        // As a sensor the fixture reports contacts to the listener, but Box2D applies no collision
        // response.
        fixtureDef.isSensor = true;
        CircleShape circle = new CircleShape();
        // The radius is half the width, so a non-square image gets a circle sized to its width.
        circle.setRadius(hw);
        fixtureDef.shape = circle;
        
        body = world.createBody(bodyDef);
        fixture = body.createFixture(fixtureDef);
        fixture.a(contactListener);
        circle.dispose();
    }
    
    @Override
    public void die() {
        
    }

}
