/*
 * Defines a box enemy that waits as a kinematic circle body, becomes dynamic and is sent left once
 * a chase starts, and breaks apart when its mover reports it has centered or when it touches the
 * player. Both the player-contact path and alertTarget make the target invincible and call
 * scheduleDie. die hides the box image and scatters five shard images into the parent, each arcing
 * and fading before it removes itself.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.ArcAction;
import com.badlogic.gdx.event.Callback;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.Player;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.shared.BodyType;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.shared.SoundEffect;
import com.badlogic.gdx.sound.SoundManager;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.RandomUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;

public class DiamondBox extends Enemy implements ContactListener {
    
    Image image;

    /**
     * The onCentered callback on the inherited mover plays a sound and schedules death, so
     * reaching the centre is one of the ways this box ends.
     */
    public DiamondBox(World world) {
        super(world);
        chaseRange = 70;
        image = ActorUtil.createLabel("gfx/game/ad.png");
        setSize(62, 62);
        setOrigin(Align.center);
        image.setSize(getWidth(), getHeight());
        addActor(image);
        // The image has the actor's full size, so centring it on the half-size point puts its
        // corner at (0,0); for 62x62 the centre is (31,31).
        image.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        mover.setOnCentered(new Callback() {
            @Override
            public void run() {
                SoundManager.play(SoundEffect._46);
                scheduleDie();
            }
        });
    }

    @Override
    public void configureMover() {
        // configureMover can run again on the same actor, so the old body is destroyed first to
        // keep only one body in the world.
        if (body != null) {
            world.destroyBody(body);
        }
        
        // init body
        bounds.set(getX(), getY(), getWidth(), getHeight());
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        // Box2D positions a body by its centre, while the actor's x and y are its lower-left
        // corner, so half the size in world units is added.
        float hw = UnitScale.toWorldUnits(getWidth()) / 2;
        float hh = UnitScale.toWorldUnits(getHeight()) / 2;
        bodyDef.position.a(UnitScale.toWorldUnits(getX()) + hw, UnitScale.toWorldUnits(getY()) + hh);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.b_4 = 0;
        fixtureDef.c = 0;
        CircleShape circle = new CircleShape();
        // The radius is half the width, so the circle fits inside the 62-pixel square.
        circle.setRadius(UnitScale.toWorldUnits(getWidth()) / 2);
        fixtureDef.shape = circle;
        body = world.createBody(bodyDef);
        fixture = body.createFixture(fixtureDef);
        fixture.a(contactListener);
        body.setType(BodyDef.BodyType.KinematicBody);
        
        // Clearing inRange makes range detection start over for the new body.
        inRange = false;
        // libGDX copies the shape into the fixture, so the shape can be disposed once the fixture
        // exists.
        circle.dispose();
    }
    
    @Override
    protected void onChase(float delta) {
        // Only the first call after configureMover still sees a kinematic body, so the switch to
        // dynamic and reachLeft happen once per body.
        if (body.getType() == BodyDef.BodyType.KinematicBody) {
            body.setType(BodyDef.BodyType.DynamicBody);
            mover.reachLeft();
        }
    }
    
    @Override
    public boolean isStageContact(BodyData contact) {
        return super.isStageContact(contact);
    }
    
    @Override
    public void die() {
        // The mover is reset and the body destroyed before shards spawn, so no callback moves or
        // kills the box again.
        mover.reset();
        destroyBody();
        dead = true;
        image.setVisible(false);
        for (int i = 0; i < 5; i++) {
            Image label = ActorUtil.createLabel("gfx/game/zuankuai.png");
            // Shards go into the parent, so getX and getY, which are in parent coordinates, place
            // them over the box.
            getParent().addActor(label);
            label.setOrigin(Align.center);
            label.l(0.5f);
            // Each offset stays inside the box; a shard 20 wide lands between x and x+42.
            label.setPosition(getX() + RandomUtil.randomFloat(0, getWidth() - label.getWidth()),
                    getY() + RandomUtil.randomFloat(0, getHeight() - label.getHeight()));
            // The shard is removed when the 0.4-second fade sequence ends.
            label.addAction(Actions.parallel(new ArcAction(RandomUtil.randomFloat(-20, 20), RandomUtil.randomFloat(10, 25)),
                    Actions.sequence(Actions.fadeOut(0.4f), Actions.removeActor())));
        }
    }

    @Override
    public void alertTarget() {
        target.setInvincible(true);
        scheduleDie();
    }

    @Override
    public void beginContact(BodyData precontact) {
        // userData is cast to Player, so a Player-type contact must carry a Player.
        if (precontact.type == BodyType.Player) {
            ((Player) precontact.userData).setInvincible(true);
            scheduleDie();
        }
    }

    @Override
    public void endContact(BodyData precontact) {
    }

    @Override
    public void clearContacts() {
    }
}
