package com.bellelio.object.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.extras.UserDataCustom;
import com.bellelio.manager.ResourcesManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Arrays;

/**
 * An enemy: a body (user data UserDataCustom) that the sprite follows, and lives. It starts once
 * it comes near the camera; from then on it patrols at speed m/s, sideways or up and down, turning
 * where it is stopped or bounced back (the elastic "enemy_obstacle" walls) or, with a range,
 * that many px from its start. One driven by entity modifiers carries its body along instead.
 * Every frame while it lives, the scene's Collided and CollidedBullet run. A stomp or shot takes
 * a life (ManageCollision); at none left it dies, counts as killed and falls out of the level.
 * Shells (canSlide) go shell, then sliding when kicked, then stopped when stomped; a shot kills
 * them. Body changes wait for the enemy's own update, because kills also come from the world's
 * contact callbacks, while the world is stepping.
 */
public abstract class EnemyBase extends AnimatedSprite
{
	public Body body;
	public int life;
	public boolean isProtected = false, canSlide = false, isKillable = true, isSliding = false, started = false, playSound = true;
	public int slideDirection;

	protected final BoundCamera camera;
	protected final PhysicsWorld world;
	private final FixtureDef fixtureDef;
	private PhysicsConnector connector;
	protected float speed = 0, range = 0;
	protected boolean vertical = false, followSprite = false, moved = false;
	// immortal: stomps, stars and shots do nothing; countsKill: a kill counts in enemiesKilled.
	protected boolean immortal = false, countsKill = true;
	protected int dir = -1;
	protected final float homeX, homeY;
	// the filter a shell slides with (a spider runs with it once its thread is cut)
	protected short slideCategory, slideMask;
	// throwBone is called every throwInterval seconds (0: never)
	protected float throwInterval = 0;
	private float walkSpeed, shellTime, throwTime, suspended;
	private boolean dead = false, killedByBullet = false;

	public EnemyBase(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		this.life = life;
		this.world = physicsWorld;
		this.fixtureDef = fixtureDef;
		this.camera = camera;
		homeX = pX;
		homeY = pY;
		createBody(bodyType, fixtureDef);
	}

	private void createBody(BodyDef.BodyType bodyType, FixtureDef fd)
	{
		body = PhysicsFactory.createBoxBody(world, getX(), getY(), getWidth() * 0.8f, getHeight(), bodyType, fd);
		body.setFixedRotation(true);
		body.setUserData(new UserDataCustom("enemy", this));
		connector = new PhysicsConnector(this, body, true, false);
		world.registerPhysicsConnector(connector);
	}

	// The same body with another collision filter (original: back to the first one).
	protected void rebuildBody(short category, short mask, boolean original)
	{
		BodyDef.BodyType type = body.getType();
		Vector2 v = new Vector2(body.getLinearVelocity());
		world.unregisterPhysicsConnector(connector);
		world.destroyBody(body);
		createBody(type, original ? fixtureDef : PhysicsFactory.createFixtureDef(0, 0, 0, false, category, mask, (short) 0));
		body.setLinearVelocity(v);
	}

	// Loops the first count frames.
	protected void animateFrames(int count, long ms)
	{
		long[] frames = new long[count];
		Arrays.fill(frames, ms);
		animate(frames);
	}

	// A walker: patrols at speed, looping its frames (a shell's last frame is the shell).
	protected void walker(float speed)
	{
		this.speed = walkSpeed = speed;
		animateFrames(getTileCount() - (canSlide ? 1 : 0), 120);
	}

	public void Collided()
	{
	}

	public void CollidedBullet()
	{
	}

	public void throwBone()
	{
	}

	// Called once the last life is gone.
	public void onDie()
	{
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (dead)
		{
			if (connector != null)
				fall();
			return;
		}
		if (getY() < -getHeight())
		{
			gone();
			return;
		}
		if (suspended > 0)
			suspended -= pSecondsElapsed;
		if (!started && Math.abs(getX() - camera.getCenterX()) < 700)
			started = true;
		if (started)
			move(pSecondsElapsed);
		Collided();
		CollidedBullet();
	}

	protected void move(float pSecondsElapsed)
	{
		if (throwInterval > 0 && (throwTime += pSecondsElapsed) >= throwInterval)
		{
			throwTime = 0;
			throwBone();
		}
		if (followSprite)
		{
			body.setTransform(getX() / 32, getY() / 32, 0);
			return;
		}
		if (canSlide && life == 1 && !isSliding && (shellTime += pSecondsElapsed) > 6)
		{
			life = 2;
			walker(walkSpeed);
		}
		if (speed == 0)
			return;
		float vx = body.getLinearVelocity().x, vy = body.getLinearVelocity().y;
		float along = vertical ? vy : vx, offset = vertical ? getY() - homeY : getX() - homeX;
		if (range > 0 ? offset * dir > range : moved && along * dir <= 0)
			dir = -dir;
		moved = true;
		body.setLinearVelocity(vertical ? vx : dir * speed, vertical ? dir * speed : vy);
		if (!vertical)
			setFlippedHorizontal(dir > 0);
	}

	// One hit from a stomp or a shot.
	public void ManageCollision()
	{
		if (dead || immortal)
			return;
		if (canSlide && !killedByBullet)
			shell();
		else if (--life <= 0)
			die();
		else
			hit();
	}

	// A hit that leaves the enemy alive.
	protected void hit()
	{
	}

	private void shell()
	{
		shellTime = 0;
		float vy = body.getLinearVelocity().y;
		if (life > 1)
		{
			life = 1;
			speed = 0;
			stopAnimation(getTileCount() - 1);
			body.setLinearVelocity(0, vy);
		}
		else if (!isSliding)
		{
			// kicked away from the player's side, harmless for a moment so the kick doesn't hurt
			isSliding = true;
			suspended = 0.3f;
			dir = -slideDirection;
			speed = 12;
			moved = false;
			rebuildBody(slideCategory, slideMask, false);
		}
		else
		{
			isSliding = false;
			speed = 0;
			rebuildBody((short) 0, (short) 0, true);
			body.setLinearVelocity(0, vy);
		}
	}

	// Knocked out at once: a star, a sliding shell or a trap.
	public void FinishCollidedFromDestroyableBlock(int dir)
	{
		if (!dead && !immortal)
			die();
	}

	protected void die()
	{
		ResourcesManager rm = ResourcesManager.getInstance();
		dead = true;
		life = 0;
		isSliding = false;
		if (countsKill)
			rm.gameScene.enemiesKilled++;
		if (killedByBullet && playSound && rm.killed_by_bullet_sound != null)
			rm.killed_by_bullet_sound.play();
		onDie();
	}

	// Out of the level: the body stops taking part and the sprite drops off the screen upside down.
	protected void fall()
	{
		leaveWorld();
		stopAnimation();
		setRotation(180);
		registerEntityModifier(new MoveYModifier(1, getY(), getY() - 704));
	}

	// Out of play without being killed: fell out of the level or flew away.
	protected void gone()
	{
		dead = true;
		leaveWorld();
		setVisible(false);
	}

	protected void leaveWorld()
	{
		body.setActive(false);
		world.unregisterPhysicsConnector(connector);
		connector = null;
		clearEntityModifiers();
	}

	public boolean isDead()
	{
		return dead;
	}

	// Harmless for the moment (a shell just kicked).
	public boolean isSuspended()
	{
		return suspended > 0;
	}

	public void setKilledByBullet(int playerOffset)
	{
		killedByBullet = true;
	}

	public void setStarted()
	{
		started = true;
	}
}
