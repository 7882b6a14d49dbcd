package com.bellelio.object.enemies;

import com.bellelio.manager.ResourcesManager;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A fish that leaps out of the water and falls back, over and over, once it has started. The
 * filter mask/category is not needed: it flies on its own path.
 */
public class FlyingFish extends EnemyBase
{
	private float vy = 0, wait = 0;

	public FlyingFish(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, short mask, short category)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		animate(100);
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		if (vy == 0 && (wait -= pSecondsElapsed) <= 0)
		{
			vy = 16;
			if (ResourcesManager.getInstance().flying_fish_sound != null)
				ResourcesManager.getInstance().flying_fish_sound.play();
		}
		else if (vy != 0 && (vy -= 20 * pSecondsElapsed) < 0 && getY() <= homeY)
		{
			vy = 0;
			wait = 2;
			body.setTransform(homeX / 32, homeY / 32, 0);
		}
		body.setLinearVelocity(0, vy);
	}
}
