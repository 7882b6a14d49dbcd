/*
 * A multi-hit boss enemy. Each hit counted by kill() lowers hits and, until hits reaches zero,
 * stuns the boss for stunDuration seconds. While stunned, player and player-bullet contacts are
 * ignored and isAlive reports false. The per-frame a(float) counts the stun down and calls
 * endStun. updateAttackPattern installs an endless scripted sequence on a child actor, chosen by
 * verticalMove at call time, so setVerticalMove must come first. die() runs once, drops the attack
 * actor, stops the loop sound and calls the defeat listener after the explosion sprite's sequence.
 * A hidden actor polls each second and stops the sound once the boss leaves the stage root.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.core.GameAudio;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.data.EntityType;
import com.badlogic.gdx.data.SoundId;
import com.badlogic.gdx.listener.Callback;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.SoundPlayer;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.gameutil.ActorUtil;
import app.check.Sentinel;

public class BossEnemy extends Enemy {

    /**
     * Hits remaining. Each counted kill() lowers it by one, and die() runs at zero or below, so
     * the default of 10 means nine stuns and then death.
     */
    int hits = 10;
    /**
     * Child actor that carries the endless attack sequence. It is created on the first
     * updateAttackPattern call, reused on later calls, and set back to null in die().
     */
    Actor attackGroup;
    /**
     * Read only when updateAttackPattern builds its sequence: true gives the two-sided dive
     * through ±880, false gives the horizontal sweep through ±160.
     */
    boolean verticalMove;
    Callback defeatListener;
    /**
     * Despite its name, this holds the blink loop built in stun. Both stun and endStun pass the
     * current one to b before anything else.
     */
    Action moveAction;
    /**
     * Seconds passed to stun from kill on each non-fatal hit.
     */
    float stunDuration = 1.5f;
    /**
     * Remaining stun seconds. Any positive value means stunned, and a(float) counts it down.
     */
    float stunTimer;
    Image hitSprite;
    AnimatedImage mainSprite;
    Image explosionSprite;
    /**
     * Looping boss sound started in the constructor. It must be stopped explicitly, which die()
     * and the monitor action both do.
     */
    SoundPlayer loopSound;

    public BossEnemy(World ph, int tex) {
        super(ph);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        turned = true;
        pointValue = 400;

        a(75, 65);
        setOrigin(1);
        // Any tex other than 1 falls back to the rb texture set. Both sets use frames 1 to 4 at
        // 0.08f, with frame 1 reused for hitSprite and frame 4 for explosionSprite.
        if (tex == 1) {
            mainSprite = ActorDrawUtils.createFrameSequence("gfx/game/bb%d.png", 1, 4, 0.08f);
            hitSprite = ActorUtil.createLabel("gfx/game/bb1.png");
            explosionSprite = ActorUtil.createLabel("gfx/game/bb4.png");
        } else {
            mainSprite = ActorDrawUtils.createFrameSequence("gfx/game/rb%d.png", 1, 4, 0.08f);
            hitSprite = ActorUtil.createLabel("gfx/game/rb1.png");
            explosionSprite = ActorUtil.createLabel("gfx/game/rb4.png");
        }
        mainSprite.setLooping(true);

        a(mainSprite);
        a(hitSprite);
        a(explosionSprite);
        mover.remove();

        // All three sprites share one anchor, offset +5 and -15 from half of s_() and j(), so the
        // later swaps between them stay aligned.
        mainSprite.a(s_() / 2 + 5, j() / 2 - 15, 1);
        hitSprite.a(s_() / 2 + 5, j() / 2 - 15, 1);
        explosionSprite.a(s_() / 2 + 5, j() / 2 - 15, 1);
        // Only mainSprite keeps its default a_ value. The attack pattern and die() flip these
        // flags between the three sprites.
        hitSprite.a_(false);
        explosionSprite.a_(false);
        mover.reset();
        loopSound = new SoundPlayer(SoundId.BOSS_LOOP, true);
        loopSound.play(true);

        // Hidden actor to monitor stage status
        final Actor hiddenActor = new Actor();
        // The monitor is added to GameGlobals.actors rather than under the boss, so its running
        // does not depend on the boss staying attached.
        GameGlobals.actors.a(hiddenActor);
        hiddenActor.a(new Action() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            // Seconds until the next check. Starting at 1 puts the first check one second of
            // accumulated delta after creation.
            float timer = 1;

            @Override
            public boolean act(float delta) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                timer -= delta;
                // Returning false keeps this Action running. Only the final return true, reached
                // after the sound is stopped, ends it.
                if (timer > 0)
                    return false;
                // Every second, check whether the boss is still attached under the stage root
                timer = 1;
                com.badlogic.gdx.v.a.e_2 parent = BossEnemy.this.P();
                // Once the boss is no longer under the stage root, the loop
                // sound is stopped
                while (parent != null) {
                    // Finding the stage root anywhere up the chain means the boss is still
                    // attached, so this round ends and the timer waits another second.
                    if (parent == GameGlobals.stage.l()) {
                        return false;
                    }
                    parent = parent.P();
                }
                loopSound.stop();

                return true;
            }
        });
    }

    /**
     * Runs K() on the same attackGroup before adding the new sequence, so each call rebuilds the
     * pattern instead of creating another child actor.
     */
    public void updateAttackPattern() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (attackGroup == null) {
            attackGroup = new Actor();
            a(attackGroup);
        }
        attackGroup.K();
        if (verticalMove) {
            // Vertical cycle: after the 2f step, hitSprite replaces mainSprite and SHOOT plays.
            // moveBodyTo then gets -880,-875 and -880,875 with 0.4f steps between, then 0,0. Next,
            // moveX(-1) is called and mainSprite returns, and after another 2f step the same is
            // mirrored at +880 with moveX(1).
            attackGroup.a(Actions.repeat(-1, Actions.a(Actions.c(2f),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            hitSprite.a_(true);
                            mainSprite.a_(false);
                            GameAudio.play(SoundId.SHOOT);
                        }
                    },
                    moveBodyTo(-880, -875), Actions.c(0.4f),
                    moveBodyTo(-880, 875), Actions.c(0.4f),
                    moveBodyTo(0, 0),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            moveX(-1);
                            hitSprite.a_(false);
                            mainSprite.a_(true);
                        }
                    },
                    Actions.c(2f),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            hitSprite.a_(true);
                            mainSprite.a_(false);
                            GameAudio.play(SoundId.SHOOT);
                        }
                    },
                    moveBodyTo(880, -875), Actions.c(0.4f),
                    moveBodyTo(880, 875), Actions.c(0.4f),
                    moveBodyTo(0, 0),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            moveX(1);
                            hitSprite.a_(false);
                            mainSprite.a_(true);
                        }
                    }
            )));
        } else {
            // Horizontal cycle: moveBodyTo(-160, 0) followed by moveX(1), then moveBodyTo(160, 0)
            // followed by moveX(-1). Each half ends with a 3.4375f step, giving 6.875 per full
            // cycle.
            attackGroup.a(Actions.repeat(-1, Actions.a(moveBodyTo(-160, 0),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            moveX(1);
                        }
                    }, Actions.c(3.4375f),
                    moveBodyTo(160, 0),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            moveX(-1);
                        }
                    }, Actions.c(3.4375f)
            )));
        }
    }

    public void setVerticalMove(boolean verticalMove) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.verticalMove = verticalMove;
    }

    /**
     * Runs the base setup and then passes KinematicBody for the body type. stun calls this too, so
     * the rebuilt body keeps that type after every stun.
     */
    @Override
    public void configureMover() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        super.configureMover();
        body.a(BodyDef.BodyType.KinematicBody);
    }

    public void setDefeatListener(Callback defeatListener) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.defeatListener = defeatListener;
    }

    /**
     * Routes to kill, so each call counts as a hit and passes through the stun guard and hit
     * counter.
     */
    @Override
    public void onUpdate() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        kill();
    }

    /**
     * While stunned, contacts with Player or PlayerBullet return false. Other entity types, and
     * all contacts when not stunned, defer to the base check.
     */
    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (data.type == EntityType.Player || data.type == EntityType.PlayerBullet) {
            if (isStunned())
                return false;
        }
        return super.isStageContact(data);
    }

    public void setHits(int hits) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.hits = hits;
    }

    @Override
    public void scheduleDeath() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        scheduleKill();
    }

    /**
     * Ignored while stunned, so at most one hit counts per stun window. Example with setHits(3):
     * the first two hits each stun for 1.5 seconds and pass 200 to reportScore. The third reaches
     * 0 and calls die() with no stun or score.
     */
    @Override
    public void kill() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (isStunned())
            return;
        GameAudio.play(SoundId.HIT);
        hits--;
        if (hits <= 0)
            die();
        else {
            stun(stunDuration);
            reportScore(200);
        }
    }

    /**
     * After the base update, and only while not dead, this lowers stunTimer by delta and calls
     * endStun on the frame it reaches zero or below. For example, 1.5 seconds at a delta of 0.016
     * ends on the 94th frame.
     */
    @Override
    public void a(float delta) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        super.a(delta);
        if (!dead) {
            if (stunTimer > 0) {
                stunTimer -= delta;
                if (stunTimer <= 0)
                    endStun();
            }
        }
    }

    /**
     * Clears stunTimer so isStunned and isAlive return to normal, passes the blink loop to b, then
     * calls a_(true).
     */
    public void endStun() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        stunTimer = 0;
        b(moveAction);
        a_(true);
    }

    @Override
    public void die() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Checking and setting dead makes this body run once. It drops attackGroup, swaps
        // mainSprite for explosionSprite, stops the mover, destroys the body and stops loopSound
        // before the listener is notified.
        if (!dead) {
            if (attackGroup != null) {
                attackGroup.l_();
                attackGroup = null;
            }
            mainSprite.a_(false);
            explosionSprite.a_(true);
            dead = true;
            mover.stop();
            destroyBody();
            K();
            // An achievement is reported only when the SDK says it is ready, and only for stages
            // 50 and 60. Other stages report nothing.
            if (AdManager.getSdk().isReady()) {
                if (GameStats.selectedStage == 50) {
                    AdManager.getSdk().reportClick(AchievementIds.fifthBossKilled());
                } else if (GameStats.selectedStage == 60) {
                    AdManager.getSdk().reportClick(AchievementIds.sixthBossKilled());
                }
            }
            loopSound.stop();
            // The defeat listener is called only at the end of explosionSprite's sequence, after
            // its 0.5f and 0.3f steps, and is skipped if none was set.
            explosionSprite.a(Actions.a(
                    Actions.a(0.5f),
                    Actions.c(0.3f),
                    new CallAction() {
                        {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        }

                        @Override
                        public void run() {
                            Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                            if (defeatListener != null) {
                                defeatListener.call();
                            }
                        }
                    }
            ));
        }
    }

    /**
     * A stunned boss reports not alive even though dead is still false. Otherwise the base answer
     * is returned.
     */
    @Override
    public boolean isAlive() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (isStunned())
            return false;
        return super.isAlive();
    }

    /**
     * Sets the timer to seconds, replacing any time left rather than adding to it. Each blink
     * cycle has two 0.1f steps, so a 1.5-second stun spans 7.5 cycles.
     */
    public void stun(float seconds) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        stunTimer = seconds;
        b(moveAction);
        // Blink while stunned
        moveAction = Actions.repeat(-1,
                Actions.a(Actions.a(false), Actions.c(0.1f),
                        Actions.a(true), Actions.c(0.1f))
        );
        // Rebuild the body, carrying over the saved body value
        o pos = new o(body.e());
        // This runs the override above, so the rebuilt body gets KinematicBody before the copied
        // value is written back.
        configureMover();
        body.a(pos);
        a(moveAction);
    }

    /**
     * True exactly while stunTimer is positive. It gates kill, isAlive and isStageContact.
     */
    public boolean isStunned() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return stunTimer > 0;
    }

    // the names GameLayer uses
    public void c(int hits) { setHits(hits); }
    public void d(boolean verticalMove) { setVerticalMove(verticalMove); }
    /**
     * Adapts the ActorCallback to the Callback field through a method reference to its a method.
     */
    public void a(com.badlogic.gdx.callback.ActorCallback listener) { setDefeatListener(listener::a); }
    /**
     * Forwards to updateAttackPattern, so d must be called first for the chosen direction to
     * apply.
     */
    public void E() { updateAttackPattern(); }
}
