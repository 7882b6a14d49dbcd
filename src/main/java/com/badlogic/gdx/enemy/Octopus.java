/*
 * Defines an octopus enemy that switches among rest, up and down frames cut from one sheet and
 * moves a dynamic body in an endless patrol loop. Each loop turn pushes the body up and sideways
 * toward the target for 0.5 seconds, then lets it sink for 2.3 seconds, with larger speeds when
 * the target is far above or below. isStageContact ignores enemy-side contacts and counts stage
 * contacts only past a threshold. die stops the loop and shows the down frame.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.utils.Align;

public class Octopus extends Enemy {
    
    Image restFrame, upFrame, downFrame;
    Actor patrolAction;

    public Octopus(World world) {
        super(world);
        TextureRegion region = ActorUtil.loadRegion("gfx/game/octopus.png");
        // The three frames come from the same sheet, differing only in the third argument.
        restFrame = new Image(ActorUtil.cropRegion(region, 3, 1, 0, 0));
        upFrame = new Image(ActorUtil.cropRegion(region, 3, 1, 1, 0));
        downFrame = new Image(ActorUtil.cropRegion(region, 3, 1, 2, 0));
        addActor(restFrame);
        addActor(upFrame);
        addActor(downFrame);
        setSize(63, 85);
        restFrame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        upFrame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        downFrame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        setMover(mover);
        // Only the rest frame shows at first.
        upFrame.setVisible(false);
        downFrame.setVisible(false);
    }
    
    @Override
    public boolean isStageContact(BodyData contact) {
        // Monster, bullet, cover and other-physics contacts never count; other types not listed
        // defer to the superclass.
        switch (contact.type) {
        case EnemyMonster:
        case EnemyBullet:
        case EnemyCover:
        case OtherPhysic:
            return false;
        case StagePhysic:
            // A stage contact counts only when this position value exceeds 800; otherwise it falls
            // through to false.
            if (contact.position.k > 800) {
                return true;
            }
            break;
        default:
            return super.isStageContact(contact);
        }
        return false;
    }
    
    @Override
    public void configureMover() {
        super.configureMover();
        body.setType(BodyDef.BodyType.DynamicBody);
        body.b(0);
        // configureMover can run again, so the old helper is removed to keep two loops from
        // setting velocity at once.
        if (patrolAction != null) {
            patrolAction.remove();
        }
        patrolAction = new Actor();
        addActor(patrolAction);
        // A repeat count of -1 makes the loop run until the helper is removed.
        patrolAction.addAction(Actions.repeat(-1, Actions.sequence(new CallAction() {
            @Override
            public void run() {
                upFrame.setVisible(true);
                restFrame.setVisible(false);
                // The body can be gone while the loop still runs, so velocity is set only when one
                // exists.
                if (body != null) {
                    // Speeds are in pixels per second: 200/0.5 gives 400 up, or 600 when the
                    // target is more than 200 pixels above, with 180 sideways toward the target.
                    float impulse = 200 / 0.5f;
                    if (Octopus.this.target.getY() > getY() + 200) {
                        impulse = 300 / 0.5f;
                    }
                    if (Octopus.this.target.getX() < getX()) {
                        body.setLinearVelocity(UnitScale.toWorldUnits(-180), UnitScale.toWorldUnits(impulse));
                    } else {
                        body.setLinearVelocity(UnitScale.toWorldUnits(180), UnitScale.toWorldUnits(impulse));
                    }
                }
            }
        }, Actions.delay(0.5f), new CallAction() {
            @Override
            public void run() {
                upFrame.setVisible(false);
                restFrame.setVisible(true);
                if (body != null) {
                    // Sinking uses -200/2.3, about -87, or about -130 when the target is more than
                    // 200 pixels below; one full loop lasts 2.8 seconds.
                    float impulse = -200 / 2.3f;
                    if (Octopus.this.target.getY() < getY() + -200) {
                        impulse = -300 / 2.3f;
                    }
                    body.setLinearVelocity(0, UnitScale.toWorldUnits(impulse));
                }
            }
        }, Actions.delay(2.3f))));
    }
    
    @Override
    public void die() {
        // The loop is removed first so its callbacks cannot switch frames back after death.
        if (patrolAction != null) {
            patrolAction.remove();
            patrolAction = null;
        }
        super.die();
        downFrame.setVisible(true);
        restFrame.setVisible(false);
        upFrame.setVisible(false);
    }

}
