package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.callback.ActorCallback;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.lanrario.g.prrb.data.ContactType;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * The hero in one of three sizes (status 0 small, 1 big, 2 fire), each with a row of actions (the columns: stand,
 * walk, jump, flag, shot, duck, die) cut from gfx/game/player_max.png (9 x 6 frames of 96 x 100). Its
 * ScrollController walks, runs, jumps and swims it; GameLayer calls it by the shrunk names.
 */
public class Player extends PhysicsActor {
	static final int STAND = 0, WALK = 1, JUMP = 2, SHOT = 4, DUCK = 5, DIE = 6;
	static final int[] FIRST_FRAME = {0, 1, 4, 5, 6, 7, 8};

	public AnimatedImage[][] animations = new AnimatedImage[3][FIRST_FRAME.length];
	public int column;
	public ScrollController movement = new ScrollController();
	public ActorCallback hurtListener;
	public CallAction landListener;
	ActorCallback deathListener, switchListener;
	int status;
	boolean dead, controlled = true, facingLeft, swimming, ducking;
	float shieldTime, protectTime;

	public Player(World world) {
		super(world);
		contactListener.type = ContactType.Player;
		com.badlogic.gdx.graphics.g2d.r sheet = com.badlogic.gdx.x.l.a("gfx/game/player_max.png");
		for (int row = 0; row < animations.length; row++) {
			for (int col = 0; col < FIRST_FRAME.length; col++) {
				int first = row * 9 + FIRST_FRAME[col];
				AnimatedImage animation = com.badlogic.gdx.x.e_2.a(sheet, 9, 6, first, col == WALK ? first + 2 : first, 0.1f);
				animation.setOrigin(Align.center);
				animation.setVisible(false);
				animations[row][col] = animation;
				addActor(animation);
			}
		}
		movement.d(400f);
		movement.e(800f);
		addActor(movement);
		setAnimation(0, STAND);
	}

	/** Shows the given size and action; the size sets the actor's own. */
	public void setAnimation(int row, int col) {
		status = row;
		column = col;
		setSize(60, row == 0 ? 64 : 96);
		for (AnimatedImage[] actions : animations) {
			for (AnimatedImage animation : actions) {
				animation.setVisible(false);
			}
		}
		AnimatedImage current = animations[row][col];
		current.setVisible(true);
		current.setPosition(getWidth() / 2f, 0, Align.bottom);
		current.setScaleX(facingLeft ? -1 : 1);
	}

	/** The body for the actor's place and size. */
	public void r_() {
		createBody(getX(), getY(), getWidth(), getHeight());
		fixture.a(1f);
		fixture.b(0f);
		body.g();
	}

	/** Rebuilds the body after a change of size. */
	public void endSwitch() {
		if (body != null) {
			destroyBody();
			r_();
		}
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		shieldTime = Math.max(0, shieldTime - delta);
		protectTime = Math.max(0, protectTime - delta);
		if (dead || !controlled || body == null) {
			return;
		}
		if (movement.isMovingLeft() != movement.isMovingRight()) {
			facingLeft = movement.isMovingLeft();
		}
		int action = !movement.p() ? JUMP : ducking && status > 0 ? DUCK
				: movement.isMovingLeft() || movement.isMovingRight() ? WALK : column == SHOT ? SHOT : STAND;
		if (action != column || animations[status][column].getScaleX() != (facingLeft ? -1 : 1)) {
			setAnimation(status, action);
		}
	}

	public ScrollController c() {
		return movement;
	}

	public ScrollController getPlatformTracker() {
		return movement;
	}

	public ScrollController getMovement() {
		return movement;
	}

	/** Hands the body back to the given controller (after hold(seconds)). */
	public void setMovement(ScrollController controller) {
		movement = controller;
		if (controller.getParent() != this) {
			addActor(controller);
		}
	}

	/** Takes the body from the controller for the given time, then runs the land listener and hands it back. */
	public void fadeOut(float seconds) {
		movement.remove();
		if (body != null) {
			body.setLinearVelocity(0, 0);
		}
		addAction(sequence(delay(seconds), new QClosure7(this), new QClosure8(this)));
	}

	public void setLandListener(CallAction listener) {
		landListener = listener;
	}

	public void moveLeft() {
		movement.c(true);
		facingLeft = true;
	}

	public void moveRight() {
		movement.c(false);
		facingLeft = false;
	}

	public boolean isDucking() {
		return ducking;
	}

	public void setStageIndex(int index) {
		setZIndex(index);
	}

	/** dead */
	public boolean a() {
		return dead;
	}

	/** Sets the size at once (the level's start). */
	public void a(int newStatus) {
		setAnimation(newStatus, column);
		endSwitch();
	}

	public void a(int row, int col) {
		setAnimation(row, col);
	}

	/** called when the death fall is over */
	public void a(ActorCallback listener) {
		deathListener = listener;
	}

	/** called when a change of size begins */
	public void b(ActorCallback listener) {
		switchListener = listener;
	}

	/** called when a change of size is over */
	public void c(ActorCallback listener) {
		hurtListener = listener;
	}

	/** The player meets everything but its own shots (enemies leave the choice to it). */
	@Override
	public boolean isStageContact(com.badlogic.gdx.game.model.BodyData data) {
		return data.type != ContactType.PlayerBullet;
	}

	/** Whether the player comes down from above on an enemy that can be stomped (its turned flag). */
	public boolean a(Enemy enemy) {
		return enemy.isTurned() && body != null && body.getLinearVelocity().y < 0 && getY() > enemy.getY() + enemy.getHeight() / 2;
	}

	/** Bounces up at the given speed in pixels a second. */
	public void b(float speed) {
		if (body != null) {
			body.setLinearVelocity(body.getLinearVelocity().x, UnitScale.toWorldUnits(speed));
			movement.g();
		}
	}

	/** Whether the player answers its controls and picks its own animation. */
	public void b(boolean controlled) {
		this.controlled = controlled;
		if (!controlled) {
			movement.s();
		}
	}

	public void B() {
		destroyBody();
	}

	/** shield (or star) time in seconds: enemies die on touch and do no harm */
	public void c(float seconds) {
		shieldTime = seconds;
	}

	public void stun(float seconds) {
		c(seconds);
	}

	public float F() {
		return shieldTime;
	}

	public boolean p() {
		return shieldTime > 0;
	}

	/** In water: jumps without limit (swimming strokes), slower. */
	public void c(boolean swimming) {
		this.swimming = swimming;
		movement.a(swimming ? Integer.MAX_VALUE : 1);
		movement.e(swimming ? 400f : 800f);
	}

	public boolean e() {
		return swimming;
	}

	/** jump */
	public void d() {
		if (!dead && controlled) {
			movement.i();
		}
	}

	/** run (the shot button held) */
	public void d(boolean running) {
		movement.d(running ? 600f : 400f);
	}

	/** Changes size with a short pause in which only the player acts. */
	public void d(int newStatus) {
		if (dead) {
			return;
		}
		if (switchListener != null) {
			switchListener.a();
		}
		addAction(sequence(delay(0.6f), new QClosure6(this, newStatus)));
	}

	/** time in which hurts are ignored (after a hurt or a respawn) */
	public void d(float seconds) {
		protectTime = seconds;
	}

	public void slide(float seconds) {
		d(seconds);
	}

	public void e(boolean ducking) {
		this.ducking = ducking;
		if (ducking && movement.p()) {
			movement.s();
		}
	}

	/** Back to life at the respawn point. */
	public void E() {
		dead = false;
		controlled = true;
		clearActions();
		movement.r();
		setMovement(movement);
		setAnimation(status, STAND);
	}

	public void g() {
		facingLeft = true;
	}

	public void h() {
		facingLeft = false;
	}

	public boolean G() {
		return facingLeft;
	}

	public int k() {
		return column;
	}

	public int l() {
		return status;
	}

	/** Hurt: a big player shrinks, a small one dies; shields and the time after a hurt keep it safe. */
	public void m() {
		if (dead || p() || protectTime > 0) {
			return;
		}
		if (status > 0) {
			d(0);
		} else {
			die();
		}
	}

	public void updateSync() {
		m();
	}

	// the names the rolling snowballs hurt the player by
	public void setHurt(boolean hurt) {
		if (hurt) m();
	}

	public void setInvincible(boolean hurt) {
		setHurt(hurt);
	}

	/** stop */
	public void n() {
		movement.s();
		if (body != null) {
			body.setLinearVelocity(0, 0);
		}
	}

	/** fell out of the level */
	public void t() {
		die();
	}

	/** after a shielded kill: a short hop */
	public void x() {
		b(300f);
	}

	/** Jumps up and falls off the screen without a body, then tells the death listener. */
	void die() {
		if (dead) {
			return;
		}
		dead = true;
		shieldTime = 0;
		movement.r();
		setAnimation(status, DIE);
		addAction(sequence(new CallAction() {
			@Override
			public void run() {
				destroyBody();
			}
		}, Actions.moveBy(0, 100, 0.3f), Actions.moveBy(0, -800, 0.8f), new CallAction() {
			@Override
			public void run() {
				if (deathListener != null) {
					deathListener.a();
				}
			}
		}));
	}
}
