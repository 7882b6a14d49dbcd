package com.bellelio.object.bonus;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A diamond that pops up above its block and bounces to rest. The scene's pickup test in
 * Collided runs every frame.
 */
public class Diamond extends AnimatedSprite
{
	private final Body body;

	public Diamond(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		animate(150);
		body = Pickup.body(this, physicsWorld, fixtureDef, "bonus");
		body.setLinearVelocity(0, 8);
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
