/*
 * Models a multi-hit enemy that moves in bursts on a fixed timer. Each hit outside a stun costs
 * one life, reports 200 points and starts a 1.5 s blinking stun, during which player and
 * player-bullet contacts are ignored and isAlive reports false. act counts down a 2 s cycle: a
 * warning plays once in its last second, and at zero fire and mover.restart run, the cycle resets
 * and the animation pauses until the mover's start callback resumes it. When lives reach zero, die
 * stops movement, removes the body, may report an achievement and finally calls the death
 * listener.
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
 * 实现炮台敌人行为的类。
 */
 public class TurretEnemy extends Enemy {
    /** 当前剩余生命数 */
    int lives = 10;

    /** 被撞击后的晕倒持续时间 */
    float stunDuration = 1.5f;

    /** 当前被击晕的时间 */
    float stunTime;

    /** 距下一次触发的剩余时间 */
    float resetTimer = 2f;

    /** 两次触发之间的间隔 */
    float resetTime = resetTimer;

    /** 当前晕倒动作 */
    com.badlogic.gdx.v.a.a_2 stunAction;

    /** 敌人死亡时的回调 */
    Callback deathListener;

    /** 动画帧序列 */
    AnimatedImage animation;

    /** 存活期间循环播放的音效 */
    private SoundPlayer loopSound;

    /**
     * 是否已播放警告音效
     */
    boolean warned;


    /**
     * 创建新的炮台敌人。
     */
    public TurretEnemy(World world) {
        super(world);
        Sentinel.record(Sentinel.check() ? 1 : 0);
        turned = true;

        pointValue = 300;

        // 设置边界框大小
        setSize(90, 45);
        setOrigin(1);

        // 使用帧设置带有加载帧的动画
        animation = ActorDrawUtils.createFrameSequence("gfx/game/ttshu%d.png", 1, 5, 0.08f);
        animation.setLooping(true);
        addActor(animation);
        // The animation sits 10 up and right of the centre of the 90 by 45 box, at (55, 32.5).
        animation.setPosition(getWidth() / 2 + 10, getHeight() / 2 + 10, 1);

        // 配置运动体
        mover.setSpeed(160);
        mover.setAcceleration(1000);
        mover.setLoop(true);
        // The animation plays only between moves: this callback starts it each time the mover
        // starts, and act pauses it when the cycle resets.
        mover.setOnStart(new Callback() {
            {
                Sentinel.record(Sentinel.check() ? 1 : 0);
            }

            @Override
            public void invoke() {
                Sentinel.record(Sentinel.check() ? 1 : 0);
                animation.setPlaying(true);
                Audio.playSound(SoundIds.TURRET_MOVE);
            }
        });
        // Arrival only plays a sound and leaves the animation running.
        mover.setOnArrive(new Callback() {
            {
                Sentinel.record(Sentinel.check() ? 1 : 0);
            }

            @Override
            public void invoke() {
                Sentinel.record(Sentinel.check() ? 1 : 0);
                Audio.playSound(SoundIds.TURRET_ARRIVE);
            }
        });

        // 开始播放循环音效
        loopSound = new SoundPlayer(SoundIds.TURRET_LOOP,true);
        // The sound starts once here; act stops it the first time the mover is found idle, and die
        // stops it as well.
        loopSound.play(true);
    }

    /**
     * 设置敌人死亡时的回调。
     */
    public void setDeathListener(Callback deathListener) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // die's last queued action invokes this listener only if it is not null.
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
     * 在晕倒时不与角色或子弹碰撞。
     *
     * @param data 接触的物体的数据
     * @return 是否处理该接触
     */
    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // 晕倒时，忽略与角色的碰撞
        if(data.type == BodyType.Player || data.type == BodyType.PlayerBullet) {
            // Other body types go on to the parent's handling even during a stun.
            if(isStunned()) {
                return false;
            }
        }

        return super.isStageContact(data);
    }

    /**
     * 设置敌人在死亡前需要被击中的次数。默认为 10 次。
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
     * 安排自毁。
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
        // Hits during the 1.5 s stun cost nothing, so the enemy loses at most one life per stun.
        if(isStunned()) {
            return;
        }

        Audio.playSound(SoundIds.HIT);

        // With the default 10 lives, nine hits each stun the enemy and report 200 points, and the
        // tenth calls die with no stun or score report.
        lives--;
        if(lives <= 0) {
            die();
        }
        else {
            startStun(stunDuration);
            // A hit does not change movement; the burst cycle in act goes on under its own timer.
            reportScore(200);
        }
    }

    /**
     * 计时即将结束时播放一次警告音效。
     */
    private void playWarning() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // act calls this every frame of the last second, and the flag limits the warning to one
        // play per cycle; act clears the flag when the cycle fires.
        if(!warned) {
            warned = true;
            Audio.playSound(SoundIds.TURRET_WARNING);
        }
    }

    /** Before each leap the boss turns to face the player. */
    private void fire() {
        // act calls this once per cycle, just before mover.restart.
        updateSync();
    }

    /**
     * 每帧更新晕倒与触发计时。
     *
     * @param	delta	帧时间
     */
    @Override
    public void act(float delta) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // The parent update runs first, and everything below is skipped once dead is set.
        super.act(delta);

        if(!dead) {
            // 晕倒倒计时
            if(stunTime > 0) {
                stunTime -= delta;
                if(stunTime <= 0) {
                    endStun();
                }
            }

            // resetTime was initialised from resetTimer's 2f, and the timer is set back to it on
            // expiry, so this branch runs every frame and the cycle repeats, including during a
            // stun.
            if(resetTimer > 0) {
                resetTimer -= delta;

                // 剩余不到一秒时发出警告
                if (resetTimer <= 1 && resetTimer > 0) {
                    playWarning();
                }
                // 计时结束：触发一次并重新开始移动
                else if (resetTimer <= 0) {
                    // Clearing warned here lets the next cycle warn again.
                    warned = false;
                    fire();

                    mover.restart();

                    // 重置计时器
                    resetTimer = resetTime;

                    // The animation stays paused until the mover's start callback plays it again.
                    animation.setPlaying(false);
                }
            }

            // 停止移动后停止循环音效
            if(loopSound.isPlaying() && !mover.isMoving()) {
                loopSound.stop();
            }
        }
    }

    /**
     * 结束当前晕倒。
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
     *
     * 开始敌人的死亡过程。
     *
     */
    @Override
    public void die() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // This guard makes repeated calls harmless, so the achievement report and listener chain
        // are queued at most once.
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
            if(GameStats.selectedStage==30) {
                AdManager.getSdk().reportClick(AchievementIds.thirdBossKilled());
            }
            else if(GameStats.selectedStage==40) {
                AdManager.getSdk().reportClick(AchievementIds.fourthBossKilled());
            }
        }

        loopSound.stop();

        // The listener is called from the final entry of the chain handed to the animation, not
        // directly.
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
     * @return 如果存活则为 true
     */
    @Override
    public boolean isAlive() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // A stunned enemy reports not alive even though dead is still false.
        if(isStunned()) {
            return false;
        }

        return super.isAlive();
    }

    /**
     * 开始敌人的被击晕状态。
     *
     * @param duration
     *            持续时间
     */
    public void startStun(float duration) {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        // 设置被击晕的持续时间
        stunTime = duration;

        // The previous blink action is removed first, so repeated stuns do not stack actions.
        removeAction(stunAction);

        // 反复隐藏与显示，形成闪烁
        stunAction = Actions.a(-1, Actions.a(Actions.a(false), Actions.c(0.1f), Actions.a(true), Actions.c(0.1f)));
        // The body position is captured before configureMover and set back afterwards with angle
        // 0, so the body stays where it was.
        com.badlogic.gdx.math.o pos = new com.badlogic.gdx.math.o(body.getPosition());
        configureMover();
        body.setTransform(pos, 0);
        addAction(stunAction);
    }

    /**
     * 检查当前敌人是否处于击晕状态。
     *
     * @return 如果被击晕则为 true
     */
    public boolean isStunned() {
        Sentinel.record(Sentinel.check() ? 1 : 0);
        return stunTime > 0;
    }

    // the names GameLayer uses
    public void c(int lives) { setLives(lives); }
    /**
     * Wraps the listener in a Callback whose invoke() forwards to listener.a(); c above forwards
     * to setLives.
     */
    public void a(final com.badlogic.gdx.callback.ActorCallback listener) {
        setDeathListener(new Callback() { @Override public void invoke() { listener.a(); } });
    }
}
