/*
 * Defines a fish enemy that shows one of five frame images at a time and uses the visible frame
 * index as the state of its attack cycle. In onChase, frame 0 waits out the cooldown, frame 1
 * waits pauseTime and then sets a swipe distance and bounces the mover; the mover callbacks show
 * frame 2 or 3 at the ends and return to frame 0 at the centre, restarting the cooldown. onUpdate
 * marks the fish dead, reports its score, and waits until the mover is held before destroying the
 * body and fading out.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.event.Callback;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.utils.Align;

public class MultiFrameFish extends Enemy {
    
    /**
     * Index to file: 0 and 1 both use ff1, then 2 uses ff2, 3 uses ff4 and 4 uses ff5.
     */
    Actor[] frames = new Actor[5];
    /**
     * Always equals the last index passed to setFrame.
     */
    int state;
    /**
     * Counts down in onChase; while positive, the state does not advance.
     */
    float timer;
    
    float speed = 400;
    float maxSpeed = 550;
    float cooldown = 1f;
    float pauseTime = 0.3f;

    public MultiFrameFish(World world) {
        super(world);
        turned = true;
        setSize(84, 63);
        for (int i = 0; i < frames.length; i++) {
            int frame = i + 1;
            if (frame == 2)
                frame = 1;
            if (frame == 3)
                frame = 2;
            Image image = ActorUtil.createLabel(StringUtil.format("gfx/game/ff%d.png", frame));
            // Every frame is centred 5 pixels below the actor's centre.
            image.setPosition(getWidth() / 2, getHeight() / 2 - 5, Align.center);
            addActor(image);
            frames[i] = image;
        }
        
        // This reads the y set inside the loop, so it must follow it.
        frames[4].setOrigin(frames[4].getWidth() / 2, frames[4].getHeight() / 2 + frames[4].getY());
        frames[4].k(0.6f);
        
        setOrigin(Align.center);
        // The timer starts at 0, so the first onChase goes straight to the wind-up frame.
        setFrame(0);
        
        mover.setDirectionLeft(true);
        mover.setFollowOffset(true);
        mover.setSlideTarget(maxSpeed);
        mover.setOnRightReached(new Callback() {
            @Override
            public void run() {
                // The dead checks keep late callbacks from replacing death frame 4.
                if (!dead)
                    setFrame(2);
            }
        });
        mover.setOnLeftReached(new Callback() {
            @Override
            public void run() {
                if (!dead)
                    setFrame(3);
            }
        });
        mover.setOnCentered(new Callback() {
            @Override
            public void run() {
                // At centre the swipe is cleared and the timer is set to 1 second, so the cycle
                // restarts from frame 0.
                if (!dead) {
                    mover.setSwipeDistance(0);
                    timer = cooldown;
                    setFrame(0);
                }
            }
        });
    }
    
    /**
     * An index outside 0 to 4 hides every frame but is still stored in state.
     */
    public void setFrame(int frame) {
        for (int i = 0; i < frames.length; i++) {
            frames[i].setVisible(false);
            if (i == frame)
                frames[i].setVisible(true);
        }
        state = frame;
    }

    @Override
    protected void onChase(float delta) {
        // From state 0 with timer 0 it shows frame 1 and sets 0.3 seconds; once that runs out,
        // state 1 sets a swipe of 400 and calls bounce on each call until a callback changes the
        // frame. States 2 and 3 wait for onCentered.
        if (timer > 0) {
            timer -= delta;
        } else {
            if (state == 0) {
                updateSync();
                setFrame(1);
                timer = pauseTime;
            } else if (state == 1) {
                mover.setSwipeDistance(speed);
                mover.bounce();
            }
        }
    }
    
    @Override
    public void die() {
        // The death frame is shown before the superclass death runs.
        setFrame(4);
        super.die();
    }
    
    @Override
    public void onUpdate() {
        // Setting dead first makes the mover callbacks skip their frame changes.
        dead = true;
        setFrame(4);
        mover.clearDirection();
        if (!mover.isHeld()) {
            body.setLinearVelocity(0, -0.1f);
            mover.reachLeft();
        }
        this.reportScore(pointValue);
        addAction(Actions.sequence(
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        if (!mover.isHeld()) {
                            return false;
                        }
                        destroyBody();
                        return true;
                    }
                },
                Actions.delay(0.4f),
                Actions.fadeOut(0.3f),
                Actions.removeActor()
                ));
    }

}
