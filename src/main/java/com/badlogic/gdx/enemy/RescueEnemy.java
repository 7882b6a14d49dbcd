/*
 * An enemy that alternates between an idle sequence and a rescue sequence, spawning a Snowball2
 * carrying a fish image each time the rescue sequence finishes. The per-frame a(float) starts a
 * round once mainSprite.S() holds and the cooldown has run out, resetting collectedCount.
 * collectFish, called from fishSprite's finish listener, replays the rescue sequence until
 * targetCount spawns are made, then switches back and starts the cooldown. Hits follow the same
 * stun-and-count rules as the boss, and die runs once before calling the defeat listener.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.core.GameAudio;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.data.EntityType;
import com.badlogic.gdx.data.SoundId;
import com.badlogic.gdx.listener.Callback;
import com.badlogic.gdx.listener.ValueCallback;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.gameutil.ActorUtil;
import app.check.Sentinel;

public class RescueEnemy extends Enemy {

    /**
     * Spawns made in the current round. It is reset to 0 when a round starts in a(float) and
     * compared with targetCount in collectFish.
     */
    int collectedCount;
    /**
     * Seconds left before a new round may start. It is set to cooldownDuration when a round
     * completes and lowered by delta each frame.
     */
    float cooldown;
    /**
     * Hits remaining, default 10. die runs when kill lowers it to zero or below.
     */
    int health = 10;
    float stunDuration = 1.5f;
    float stunTimer;
    float cooldownDuration = 2;
    /**
     * Spawns per round. With the default of 1, each round plays the rescue sequence once.
     */
    int targetCount = 1;
    Callback defeatListener;
    /**
     * Blink loop built in stun. Both stun and endStun pass the previous one to b.
     */
    Action stunAction;
    AnimatedImage mainSprite, fishSprite;

    public RescueEnemy(World world) {
        super(world);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        turned = true;
        pointValue = 500;
        a(120, 165);
        setOrigin(1);

        // The idle sequence uses frames 0 to 7 and loops. The rescue sequence uses frames 1 to 9,
        // does not loop and is kept when done, so it can be restarted for each spawn.
        mainSprite = ActorDrawUtils.createFrameSequence("gfx/game/armatureName_zhanli_%d.png", 0, 7, 0.04f);
        fishSprite = ActorDrawUtils.createFrameSequence("gfx/game/rengyu%d.png", 1, 9, 0.04f);
        mainSprite.setLooping(true);
        fishSprite.setLooping(false);
        fishSprite.setRemoveOnFinish(false);
        // This listener drives spawning: every completed play of fishSprite leads to exactly one
        // collectFish call.
        fishSprite.setFinishListener(new ValueCallback() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            @Override
            public void call(Object object) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                onFinish((AnimatedImage) object);
            }

            public void onFinish(AnimatedImage actor) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                collectFish();
            }
        });

        a(mainSprite);
        a(fishSprite);
        mainSprite.a(s_() / 2, j() / 2, 1);
        fishSprite.a(s_() / 2, j() / 2, 1);
        // fishSprite starts with a_(false) and is not playing, so nothing spawns until a(float)
        // starts the first round.
        fishSprite.a_(false);
        fishSprite.setPlaying(false);
        mainSprite.d(0, 12);
        fishSprite.d(0, 12);
    }

    public void setTargetCount(int targetCount) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.targetCount = targetCount;
    }

    /**
     * Skipped once dead, so a sequence finishing after die spawns nothing. Example with
     * targetCount 3: the first two calls restart fishSprite, and the third sets cooldown to 2 and
     * switches back to mainSprite.
     */
    private void collectFish() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (dead)
            return;
        Snowball2 f = new Snowball2(world);
        f.setTarget(target);
        f.setTurned(false);
        f.setAutoTurn(false);
        // The Snowball2 is added to P() rather than to this enemy. It gets its own configureMover
        // call only after its size is set from the fish image.
        P().a((Actor) f);
        f.a(U(), V() + j() / 2, 8);
        Image fishImage = ActorUtil.createLabel("gfx/game/yu.png");
        f.a(fishImage);
        f.a(fishImage.s_(), fishImage.j());
        f.setOrigin(1);
        f.configureMover();
        GameAudio.play(SoundId.FISH_RESCUED);
        collectedCount++;
        if (collectedCount >= targetCount) {
            cooldown = cooldownDuration;
            mainSprite.a_(true);
            fishSprite.a_(false);
            fishSprite.setPlaying(false);
        } else {
            fishSprite.restart();
        }
    }

    public void setDefeatListener(Callback defeatListener) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.defeatListener = defeatListener;
    }

    /**
     * Routes to kill, so each call counts as a hit.
     */
    @Override
    public void onUpdate() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        kill();
    }

    /**
     * While stunned, contacts with Player or PlayerBullet return false. Everything else defers to
     * the base check.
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

    public void setHealth(int health) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        this.health = health;
    }

    @Override
    public void scheduleDeath() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        scheduleKill();
    }

    /**
     * Ignored while stunned. Each non-fatal hit stuns for 1.5 seconds and passes 200 to
     * reportScore, so with the default 10 there are nine stuns before die.
     */
    @Override
    public void kill() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (isStunned())
            return;
        GameAudio.play(SoundId.HIT);
        health--;
        if (health <= 0)
            die();
        else {
            stun(stunDuration);
            reportScore(200);
        }
    }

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
            // Cooldown may drop slightly below zero. A round starts on the first frame where it is
            // at or below zero and mainSprite.S() holds, which also covers the first round, since
            // cooldown starts at 0.
            if (cooldown > 0)
                cooldown -= delta;
            if (mainSprite.S() && cooldown <= 0) {
                mainSprite.a_(false);
                fishSprite.restart();
                fishSprite.a_(true);
                collectedCount = 0;
                GameAudio.play(SoundId.ALERT);
            }
        }
    }

    public void endStun() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        stunTimer = 0;
        b(stunAction);
        a_(true);
    }

    @Override
    public void die() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Runs once, guarded by dead. Unlike the boss, it keeps mainSprite with a_(true) but stops
        // both sequences, and calls the listener after mainSprite's 0.5f and 0.3f steps.
        if (!dead) {
            mainSprite.a_(true);
            mainSprite.setPlaying(false);
            fishSprite.setPlaying(false);
            fishSprite.a_(false);
            dead = true;
            mover.stop();
            destroyBody();
            K();
            // An achievement is reported only for stages 70 and 80, and only when the SDK is
            // ready.
            if (AdManager.getSdk().isReady()) {
                if (GameStats.selectedStage == 70) {
                    AdManager.getSdk().reportClick(AchievementIds.seventhBossKilled());
                } else if (GameStats.selectedStage == 80) {
                    AdManager.getSdk().reportClick(AchievementIds.eighthBossKilled());
                }
            }
            mainSprite.a(Actions.a(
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

    @Override
    public boolean isAlive() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (isStunned())
            return false;
        return super.isAlive();
    }

    /**
     * Restarts the timer at seconds and replaces the previous blink loop. The body value is copied
     * before configureMover and written back after it.
     */
    public void stun(float seconds) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        stunTimer = seconds;
        b(stunAction);
        // Blink while stunned
        stunAction = Actions.repeat(-1,
                Actions.a(Actions.a(false), Actions.c(0.1f),
                        Actions.a(true), Actions.c(0.1f))
        );
        // Rebuild the body, carrying over the saved body value
        o pos = new o(body.e());
        configureMover();
        body.a(pos);
        a(stunAction);
    }

    /**
     * True exactly while stunTimer is positive. It gates kill, isAlive and isStageContact.
     */
    public boolean isStunned() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return stunTimer > 0;
    }

    // the names GameLayer uses
    public void d(int health) { setHealth(health); }
    /**
     * Here c sets targetCount, while in BossEnemy c sets the hit count. Health here goes through
     * d.
     */
    public void c(int targetCount) { setTargetCount(targetCount); }
    /**
     * Wraps the ActorCallback as a Callback via the method reference listener::a.
     */
    public void a(com.badlogic.gdx.callback.ActorCallback listener) { setDefeatListener(listener::a); }
}
