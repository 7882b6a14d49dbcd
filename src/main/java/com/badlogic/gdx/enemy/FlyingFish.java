/*
 * Defines a flying fish enemy with a looping two-frame animation and a kinematic body that, while
 * chasing, runs one scripted jump at a time. The jump sequence is held by a helper child actor
 * created on first use, and die removes that helper. chaseTarget drops inRange once the target is
 * to the right of the fish or too far to its left, then defers to the superclass.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.shared.SoundEffect;
import com.badlogic.gdx.sound.SoundManager;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.utils.Align;

public class FlyingFish extends Enemy {
    
    /**
     * Holds the jump sequence; null until the first chase and set back to null by die.
     */
    Actor flyAction;
    AnimatedImage animation;

    public FlyingFish(World world) {
        super(world);
        chaseRange = 160;
        // Two frames in one row, each shown for 0.08 seconds.
        animation = ActorDrawUtils.createFrameSequenceByName("gfx/game/flying_fish.png", 2, 1, 0.08f);
        animation.setLooping(true);
        setSize(70, 70);
        setOrigin(Align.center);
        addActor(animation);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        setMover(mover);
    }

    @Override
    public void configureMover() {
        super.configureMover();
        body.setType(BodyDef.BodyType.KinematicBody);
    }
    
    @Override
    public void die() {
        // Removing the helper cancels any pending moves, so the body is not moved after death.
        if (flyAction != null) {
            flyAction.remove();
            flyAction = null;
        }
        super.die();
    }

    @Override
    protected void chaseTarget(float delta) {
        // With chaseRange 160 and the fish at x=500, a target at 330 is 170 away and drops out of
        // range, and a target at 510 is past the fish.
        if (inRange && (target.getX() > getX() || getX() - target.getX() > chaseRange)) {
            // the target is past us or too far away, so it is no longer in range
            inRange = false;
        }
        super.chaseTarget(delta);
    }
    
    @Override
    protected void onChase(float delta) {
        // A new jump starts only when no sequence is running, so calls during a jump do nothing.
        if ((flyAction == null || !flyAction.hasActions())) {
            if (flyAction == null) {
                flyAction = new Actor();
                addActor(flyAction);
            }
            SoundManager.play(SoundEffect._45);
            // The body is moved to the targets (0,350), (0,-100) and (0,0), with pauses of about
            // 1.29 and 4.5 seconds between.
            flyAction.addAction(Actions.sequence(
                    moveBodyTo(0.0f, 350.0f),
                    Actions.delay(1.2857143f),
                    moveBodyTo(0.0f, -100.0f),
                    Actions.delay(4.5f),
                    moveBodyTo(0.0f, 0.0f)
                    ));
        }
    }
    
}
