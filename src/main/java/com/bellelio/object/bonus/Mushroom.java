package com.bellelio.object.bonus;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The mushroom: it rises out of its block, then slides along and turns where it is stopped. The
 * scene's pickup test in Collided runs every frame.
 */
public class Mushroom extends Sprite
{
	private static final float SPEED = 3;
	private final Body body;
	private float dir = 1;

	public Mushroom(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTextureRegion, vbom);
		body = Pickup.body(this, physicsWorld, fixtureDef, "bonus");
		Pickup.emerge(this, body, 22 + getHeight() / 2, SPEED, 0);
	}

	public void Collided()
	{
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		if (body.isActive())
		{
			float vx = body.getLinearVelocity().x, vy = body.getLinearVelocity().y;
			if (vx * dir <= 0)
				dir = -dir;
			body.setLinearVelocity(dir * SPEED, vy);
		}
		Collided();
	}

	public void collidedStart()
	{
		Pickup.remove(this, body);
	}
}
