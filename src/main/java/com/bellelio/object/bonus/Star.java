package com.bellelio.object.bonus;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The star: it comes out of the block, then bounces away sideways on its elastic body (tagged
 * "star" for the scene's ground rule). The scene's pickup test in Collided runs every frame.
 */
public class Star extends AnimatedSprite
{
	private final Body body;

	public Star(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		animate(100);
		body = Pickup.body(this, physicsWorld, fixtureDef, "star");
		Pickup.emerge(this, body, 21 + getHeight() / 2, 4, 12);
	}

	public void Collided()
	{
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		Collided();
	}

	public void collidedStart()
	{
		Pickup.remove(this, body);
	}
}
