/*
 * Implements a walking enemy that a ScrollController mover drives, with its contacts typed
 * EnemyMonster. On each act tick while it is alive, chaseTarget works out whether the target is
 * within chaseRange horizontally and, if so, calls the onChase hook that subclasses override.
 * Ground contacts pass through checkFloor, which either turns the enemy or records a touch point,
 * and avoidEdge then uses those touch points. turnAround flips direction at most once per tick,
 * because act clears the turning flag at its end. die ends the enemy's physics, throws it away
 * from the target, reports its points and posts ENEMY_DEFEATED.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.BallisticAction;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.function.BiCallback;
import com.badlogic.gdx.function.Condition;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.model.BodyKind;
import com.badlogic.gdx.model.GameEvent;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.EventBus;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Enemy extends PhysicsActor {
  public ScrollController mover;
  public Player target;

  /**
   * Gets the enemy's center and a point value from reportScore; while it is null, no score is
   * reported.
   */
  BiCallback<Vector2, Integer> scoreListener;
  protected boolean dead;
  protected boolean turned;
  /**
   * Set by turnAround and cleared at the end of each act, so several turn requests in one tick
   * (for example from avoidEnemy and checkFloor) flip direction only once.
   */
  protected boolean turning;
  protected float chaseRange = 1500;
  protected boolean inRange;
  protected boolean autoTurn = true;

  protected int pointValue = 100;

  /**
   * Makes sure the bossesKilled increment in act happens at most once for each enemy.
   */
  private boolean firstHit = true;

  public Enemy(World world) {
    super(world);

    contactListener.type = BodyKind.EnemyMonster;
    mover = new ScrollController();
    a(mover);
    // This condition becomes met once the enemy has fallen below y = -800.
    a(new Condition() {
      @Override
      public boolean isMet() {
        return getY() < -800;
      }
    });

  }

  protected void onChase(float delta) {
  }

  public void updateSync() {
    // The target counts as to the left when its center x is smaller than ours; for example, target
    // center 300, ours 500, mover heading right means a turn.
    if ((target.getX() + target.getWidth() / 2 < getX() + getWidth() / 2) != mover.isMovingLeft()) {
      turnAround();
    }
  }

  public void onUpdate() {
  }

  @Override
  public void setSize(float w, float h) {
    super.setSize(w, h);
    setOrigin(1);
  }

  @Override
  public void destroy() {
    super.destroy();
    setDead(true);
  }

  public void setTarget(Player t) {
    target = t;
  }

  public boolean isDead() {
    return dead;
  }

  public void setDead(boolean dead) {
    this.dead = dead;
  }

  public ScrollController getMover() {
    return mover;
  }

  protected void chaseTarget(float delta) {
    // the target is in range when its horizontal distance is within chaseRange
    if (target != null) {
      // For example, x 2000 and target x 600 give a distance of 1400, which is within the default
      // 1500, so inRange is true; with a null target, inRange keeps its last value.
      if (getX() > target.getX() && getX() - target.getX() <= chaseRange
          || getX() < target.getX() && target.getX() - getX() <= chaseRange) {
        inRange = true;
      } else {
        inRange = false;
      }
    }

    if (inRange) {
      onChase(delta);
    }
  }

  public boolean isTurned() {
    return turned;
  }

  public boolean isAutoTurn() {
    return autoTurn;
  }

  public void setTurned(boolean turned) {
    this.turned = turned;
  }

  public void setAutoTurn(boolean turn) {
    this.autoTurn = turn;
  }

  public void updateEnemy() {
    onUpdate();
  }

  public void avoidEnemy(Enemy enemy) {
    if (mover.isMovingLeft() && enemy.getX() < getX() || mover.isMovingRight() && enemy.getX() > getX()) {
      turnAround();
    }
  }

  public boolean checkFloor(Rectangle footprint) {
    // The enemy turns when footprint j + l is not below its y and not within 1 of it; all other
    // footprints are kept as touch points for avoidEdge. target must be set, because it is read
    // here.
    if (!(footprint.j + footprint.l < getY())
        && !(Math.abs(footprint.j + footprint.l - getY()) < 1)) {
      turnAround();
      if (Math.abs(getX() - target.getX()) < 1200)
        EventBus.post(GameEvent.ENEMY_ATTACK);
      return true;
    } else {
      addTouchPoint(footprint);
    }
    return false;
  }

  // Turns around when the leading side has no ground below it but the trailing side does.
  public void avoidEdge() {
    if (touchPoints.size == 0)
      return;
    if (!mover.movingLeft && !mover.movingRight)
      return;

    // The probe sits a quarter of the width ahead of center; with width 40 moving left, protrusion
    // is -10, so the probe is 10 left of center.
    float protrusion = (mover.movingLeft ? -getWidth() : getWidth()) / 4;
    float centerHead = getX() + getWidth() / 2 + protrusion;
    for (Rectangle groundPos : touchPoints) {
      // If the leading probe falls within any touch point's i to i + k span, there is ground ahead
      // and nothing changes.
      if (centerHead >= groundPos.i && centerHead <= groundPos.i + groundPos.k) {
        return;
      }
    }

    boolean onGround = false;
    // The probe is mirrored to the trailing side; the enemy turns only if that side is supported,
    // so it does not flip while fully airborne.
    centerHead = getX() + getWidth() / 2 - protrusion;

    for (Rectangle groundPos : touchPoints) {
      if (centerHead >= groundPos.i && centerHead <= groundPos.i + groundPos.k) {
        onGround = true;
        break;
      }
    }

    if (onGround) {
      turnAround();
    }
  }

  public void configureMover() {
    createBody(getX(), getY(), getWidth(), getHeight());
    fixture.a(10f);
    fixture.b(1.0f);
    fixture.c(0f);
    body.c(true);
    body.g();
  }

  @Override
  public boolean isStageContact(BodyData data) {
    switch (data.type) {
      // Stage, block, other-physics and cover contacts always count; bullets and other monsters
      // count only while this enemy is alive; every other kind is ignored.
      case StagePhysic:

      case BlockBoxs:
      case OtherPhysic:
      case EnemyCover:
        break;
      case PlayerBullet:
      case EnemyMonster:
        if (isDead()) {
          return false;
        }
        break;
      default:
        return false;
    }
    return true;
  }

  public void die() {
    dead = true;

    // The mover is reset and the body removed before the ballistic throw starts, so physics and
    // the walk do not fight the action.
    mover.reset();

    destroyBody();
    setScaleY(-1);

    // The throw goes away from the target: a target further right gives -15, and a target at the
    // same x or to the left gives 15.
    float speed = target.getX() > getX() ? -15 : 15;
    stopMotion();
    a(Actions.a(new BallisticAction(speed, 40, -100), Actions.a()));

    reportScore(pointValue);
    EventBus.post(GameEvent.ENEMY_DEFEATED);

    // Runs on every die call, and kill and the scheduled die both lead here.
    GameStats.levelStarSum++;
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    if (!dead) {
      chaseTarget(delta);
    } else if (firstHit && !GameStats.statsDirty) {
      firstHit = false;
      GameStats.bossesKilled++;
    }
    // Cleared so that turnAround can act again on the next tick.
    turning = false;
  }

  public void reportScore(int mult) {
    if (scoreListener != null) {
      scoreListener.accept(new Vector2(getX() + getWidth() / 2, getY() + getHeight() / 2), mult);
    }
  }

  public void setScoreListener(BiCallback<Vector2, Integer> scoreListener) {
    this.scoreListener = scoreListener;
  }

  public void scheduleIdle() {
    // Each schedule method queues its call only when the actor has no actions, so a pending action
    // such as the death throw blocks new ones.
    if (getActions().size == 0)
      a(new CallAction() {
        @Override
        public void run() {
          onUpdate();
        }
      });
  }

  public void scheduleUpdate() {
    if (getActions().size == 0)
      a(new CallAction() {
        @Override
        public void run() {
          updateEnemy();
        }
      });
  }

  public void scheduleKill() {
    if (getActions().size == 0)
      a(new CallAction() {
        @Override
        public void run() {
          kill();
        }
      });
  }

  public void kill() {
    dead = true;
    die();
  }

  public void scheduleDie() {
    // dead is set at once although die runs later, so chasing stops and isStageContact rejects
    // bullets and monsters right away.
    dead = true;
    if (getActions().size == 0)
      a(new CallAction() {
        @Override
        public void run() {
          die();
        }
      });
  }

  public void turnAround() {
    if (!turning) {
      turning = true;
      if (mover != null) {
        mover.toggleDirection();
      }
      // The facing follows the new direction: scaleX 1 when moving left, -1 otherwise.
      setScaleX(mover.isMovingLeft() ? 1 : -1);
    }
  }

  public void alertTarget() {
    target.updateSync();
  }

  public void scheduleDeath() {
    scheduleDie();
  }

  /** The walk stops (death, falls). */
  public void stopMotion() {
    mover.s();
  }

  public boolean isAlive() {
    return !dead;
  }

  // the names GameLayer and its contact handlers use
  public boolean c() { return isDead(); }
  public void n() { scheduleKill(); }
  public void l() { scheduleIdle(); }
  public void r() { alertTarget(); }
  public void a(Enemy enemy) { avoidEnemy(enemy); }
  public boolean a(com.badlogic.gdx.math.n footprint) { return checkFloor(footprint); }
  public void c(com.badlogic.gdx.math.n footprint) { removeTouchPoint(footprint); }
  public void a(Player player) { setTarget(player); }
  public void b(boolean turned) { setTurned(turned); }
  public void c(boolean autoTurn) { setAutoTurn(autoTurn); }
  public void n_() { configureMover(); }
  // the names the program's enemies use: the mover taken off (flyers, swimmers), the walk's facing, the end of a boss
  public void setMover(ScrollController mover) { removeActor(mover); }
  public void moveX(int facing) { setScaleX(facing); }
  public void removeBody() { destroyBody(); }
  public void onKilled() { clearActions(); }
  public void a(com.badlogic.gdx.callback.EventCallback<Vector2, Integer> listener) { setScoreListener(listener::a); }
}
