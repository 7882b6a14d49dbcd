package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.manager.ResourcesManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A platform with a body tagged "ground" that the sprite follows. While its body is kinematic it
 * moves by moveType: 0 to and fro sideways and 1 up and down, over distance metres centred on its
 * start, at vel m/s; 2 waits and falls once the player stands on it. A platform that is held on a
 * path by entity modifiers carries its body along until the modifiers are cleared. The scene's
 * Collided runs every frame; the world picks the frame (one per 20 levels).
 */
public class MovingPlatform extends AnimatedSprite
{
	public Body body;
	public float vel = 3;
	protected final int moveType;
	protected final float distance;
	private final Player player;
	protected final float originX, originY;
	protected int dir = 1;
	protected boolean held = false;
	private boolean falling = false;

	public MovingPlatform(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance, int level)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		this.moveType = moveType;
		this.player = player;
		this.distance = distance;
		originX = pX;
		originY = pY;
		setCurrentTileIndex(Math.min(Math.max(level - 1, 0) / 20, getTileCount() - 1));
		body = PhysicsFactory.createBoxBody(physicsWorld, pX, pY, getWidth(), getHeight(), bodyType, fixtureDef);
		body.setUserData("ground");
		body.setFixedRotation(true);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	public void Collided()
	{
	}

	@Override
	public void clearEntityModifiers()
	{
		held = false;
		super.clearEntityModifiers();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (held)
		{
			body.setTransform(getX() / 32, getY() / 32, 0);
			body.setLinearVelocity(0, 0);
		}
		else if (body.getType() == BodyType.KinematicBody)
			move(pSecondsElapsed);
		Collided();
	}

	protected void move(float pSecondsElapsed)
	{
		if (moveType == 2)
		{
			if (!falling && standsOn())
			{
				falling = true;
				registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
				{
					@Override
					public void onTimePassed(TimerHandler pTimerHandler)
					{
						body.setType(BodyType.DynamicBody);
					}
				}));
			}
			return;
		}
		float offset = moveType == 0 ? getX() - originX : getY() - originY;
		if (offset * dir >= distance * 16)
			dir = -dir;
		body.setLinearVelocity(moveType == 0 ? dir * vel : 0, moveType == 1 ? dir * vel : 0);
	}

	// The living player is on top of the platform (the scene's test for carrying him).
	protected boolean standsOn()
	{
		Player p = player != null ? player : ResourcesManager.getInstance().gameScene.player;
		return p != null && p.collidesWith(this) && p.getY() - p.getHeight() / 2 + getHeight() / 2 + 5 > getY() && !p.dead;
	}
}
