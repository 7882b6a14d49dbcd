/*
 * Models an enemy that takes several hits to destroy. Each hit it takes while not stunned costs
 * one life, reports 200 points and starts a blinking stun. During the stun, player and
 * player-bullet contacts are ignored and isAlive reports false. The constructor builds a looping
 * eight-frame animation, sets the mover looping at base speed and starts a looping sound. act
 * counts the stun down and, when flashing is on, makes the mover and animation ten times faster
 * until the flash timer runs out. When lives reach zero, die stops movement, removes the body, may
 * report an achievement and ends by calling the death listener through the animation's action
 * chain.
 */
package com.badlogic.gdx.enemy;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.data.BodyType;
import com.badlogic.gdx.data.SoundIds;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.u.SoundPlayer;
import com.badlogic.gdx.ui.Audio;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 实现盾牌敌人行为的类。
 */
 public class ShieldEnemy extends Enemy {
    /** 加速时的速度倍数 */
    float speedFactor = 10;

    /** 当前剩余生命数 */
    int lives = 10;

    /** 原本的速度 */
    float baseSpeed = 100;

    /** 晕倒的持续时间 */
    float stunDuration = 1.5f;

    /** 当前晕倒计时 */
    float stunTime;

    /** 被击中后剩余的加速时间 */
    float flashTimer;

    /** 被击中后的加速持续时间 */
    float flashDuration = 2f;

    /** 被击中后是否加速 */
    boolean flashing;

    /** 当前晕倒动作 */
    com.badlogic.gdx.v.a.a_2 stunAction;

    /** 死亡时调用的回调 */
    Callback deathListener;

    /** 动画帧序列 */
    AnimatedImage animation;

    /** 存活期间循环播放的音效 */
    private SoundPlayer loopSound;

    /**
     * 创建一个新的盾牌敌人。
     */
    public ShieldEnemy(World world) {
        super(world);
        Sentinel.record(Sentinel.check() ? 1 : 0);
        turned = true;
        pointValue = 200;

        // 设置边界框大小
        setSize(75, 90);
        setOrigin(1);

        // 设置加载的帧动画
        animation = ActorDrawUtils.createFrameSequence("gfx/game/s%d.png", 1, 8, 0.08f);
        animation.setLooping(true);
        addActor(animation);
        // The position is half the width and height, (37.5, 45) for the 75 by 90 size, so this
        // call must come after setSize.
        animation.setPosition(getWidth() / 2, getHeight() / 2, 1);

        // 配置运动体
        mover.setSpeed(baseSpeed);
        mover.setLoop(true);

        // The sound starts as soon as the enemy is constructed, and in this class only die stops
        // it.
        loopSound = new SoundPlayer(SoundIds.SHIELD_LOOP,true);
        loopSound.play(true);
    }

    /**
     * 设置被击中后是否短暂加速。
     */
    public void setFlashing(boolean flashing) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Only kill reads this flag: when it is true, each non-fatal hit refills flashTimer, and
        // act turns that timer into a speed-up.
        this.flashing = flashing;
    }

    /**
     * 设置死亡时调用的回调。
     */
    public void setDeathListener(Callback deathListener) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // die stores nothing else for the end of death; its last queued action invokes this
        // listener only if it is not null, so null leaves death silent.
        this.deathListener = deathListener;
    }

    /**
     * 按受到一次攻击处理。
     */
    @Override
    public void onUpdate() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Every update goes through kill, so each one counts as a hit and is ignored while
        // stunned.
        kill();
    }

    /**
     * 处理与其他物体的接触。
     *
     * 在晕倒时不与玩家及玩家子弹碰撞
     * @param data 接触的物体的数据
     * @return 是否处理该接触
     */
    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // 晕倒时，忽略与玩家及玩家子弹的接触
        if(data.type == BodyType.Player || data.type == BodyType.PlayerBullet) {
            // Other body types go on to the parent's handling even during a stun.
            if(isStunned()) {
                return false;
            }
        }

        return super.isStageContact(data);
    }

    /**
     * 设置敌人在死亡前需要被击中的次数。默认为10次。
     *
     * @param lives 生命数量
     */
    public void setLives(int lives) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // The value is not checked: zero or a negative count makes the next unstunned hit fatal,
        // because kill tests lives <= 0 after decrementing.
        this.lives = lives;
    }

    /**
     * 调度自毁。
     *
     */
    @Override
    public void scheduleDeath() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        scheduleKill();
    }

    /**
     * 受到一次攻击；晕倒期间无效，生命耗尽时死亡。
     */
    @Override
    public void kill() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // The stun also works as invulnerability: hits inside the 1.5 s blink window cost nothing,
        // so the enemy loses at most one life per stun.
        if(isStunned()) {
            return;
        }

        Audio.playSound(SoundIds.HIT);

        // With the default 10 lives, the first nine hits each stun the enemy and report 200
        // points, and the tenth brings lives to 0 and calls die with no stun or score report.
        lives--;
        if(lives <= 0) {
            die();
        }
        else {
            startStun(stunDuration);
            reportScore(200);

            // The 2 s flashTimer outlasts the 1.5 s stun, so the enemy stays fast for about half a
            // second after it can be hit again.
            if(flashing) {
                flashTimer = flashDuration;
            }
        }
    }

    /**
     * 每帧更新晕倒与加速计时。
     *
     * @param delta	帧时间
     */
    @Override
    public void act(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // The parent update runs first, and the timers below are skipped once dead is set, so a
        // dead enemy never gets its speed changed again.
        super.act(delta);

        if(!dead) {
            // 晕倒倒计时
            if(stunTime > 0) {
                stunTime -= delta;
                if(stunTime <= 0) {
                    endStun();
                }
            }

            if(flashTimer > 0) {
                flashTimer -= delta;
                // The equality test applies the speed-up once per flash instead of every frame:
                // speed becomes 100 x 10 = 1000 and each frame lasts 0.08 / 10 = 0.008 s, which
                // keeps the animation in step with the movement.
                if(mover.getSpeed() == baseSpeed) {
                    animation.setFrameDuration(0.08f / speedFactor);
                    mover.setSpeed(baseSpeed * speedFactor);
                }
            }
            else {
                // Speed goes back to 100 and frames to 0.08 s only if they were changed.
                if(mover.getSpeed() != baseSpeed) {
                    animation.setFrameDuration(0.08f);
                    mover.setSpeed(baseSpeed);
                }
            }
        }
    }

    /**
     * 结束当前的晕倒过程。
     */
    public void endStun() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Zeroing stunTime makes isStunned false at once, so contacts, hits and isAlive work
        // normally again.
        stunTime = 0;

        removeAction(stunAction);

        // Visibility is forced on because the blink action may be removed while the enemy is
        // hidden.
        setVisible(true);
    }

    /**
     * 开始敌人的死亡流程。
     */
    @Override
    public void die() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // This guard makes repeated calls harmless, so the achievement report and the listener
        // chain are queued at most once.
        if(dead) {
            return;
        }

        animation.setPlaying(false);

        dead = true;

        mover.stop();

        removeBody();

        onKilled();

        // 按关卡解锁成就
        if(AdManager.getSdk().isReady()) {
            if(GameStats.selectedStage==10) {
                AdManager.getSdk().reportClick(AchievementIds.firstBossKilled());
            }
            else if(GameStats.selectedStage==20) {
                AdManager.getSdk().reportClick(AchievementIds.secondBossKilled());
            }
        }

        loopSound.stop();

        // The listener is not called directly but from the final entry of the chain handed to the
        // animation.
        animation.addAction(Actions.a(Actions.a(.5f),
                Actions.c(.3f),
                new CallAction() {
                    {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        Sentinel.record(Sentinel.check() ? 1 : 0);
                        if(deathListener != null) {
                            deathListener.invoke();
                        }
                    }
                }));
    }

    /**
     * 检查当前敌人是否存活。晕倒时视为不存活。
     *
     * @return 如果存活则返回true
     */
    @Override
    public boolean isAlive() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // Callers that check isAlive treat a stunned enemy as not alive, even though dead is still
        // false.
        if(isStunned()) {
            return false;
        }

        return super.isAlive();
    }

    /**
     * 开始敌人的被晕倒状态。
     *
     * @param duration
     *            持续时间
     */
    public void startStun(float duration) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // 设置被晕倒的时间
        stunTime = duration;

        // The earlier blink action is removed before a new one is built, so repeated stuns do not
        // stack actions.
        removeAction(stunAction);

        // 反复隐藏与显示，形成闪烁
        stunAction = Actions.a(-1, Actions.a(Actions.a(false), Actions.c(0.1f), Actions.a(true), Actions.c(0.1f)));
        // The body position is captured before configureMover and set back afterwards with angle
        // 0, so reconfiguring the mover leaves the body where it was.
        com.badlogic.gdx.math.o pos = new com.badlogic.gdx.math.o(body.getPosition());
        configureMover();
        body.setTransform(pos, 0);
        addAction(stunAction);
    }

    /**
     * 检查当前敌人是否被晕倒。
     *
     * @return 如果被晕倒则为true
     */
    public boolean isStunned() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        return stunTime > 0;
    }

    // the names GameLayer uses
    public void c(int lives) { setLives(lives); }
    /**
     * Each of these forwards to its setter; this one forwards to setFlashing.
     */
    public void d(boolean flashing) { setFlashing(flashing); }
    public void a(final com.badlogic.gdx.callback.ActorCallback listener) {
        // Wraps the listener in a Callback whose call() forwards to listener.a().
        setDeathListener(new Callback() { @Override public void call() { listener.a(); } });
    }
}
