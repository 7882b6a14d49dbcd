package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Climbs from the bottom of the screen to the top in diagonal legs of 3 m, switching sides each
 * leg, then comes back down the same way.
 */
public class Platform_ZigZag extends MovingPlatform
{
	public boolean goUp = true;
	private float legY;

	public Platform_ZigZag(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance, int level)
	{
		super(pX, pY, pTiledTextureRegion, vbom, platformId, physicsWorld, bodyType, fixtureDef, camera, moveType, player, distance, level);
		legY = pY;
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		if (goUp ? getY() > 600 : getY() < originY)
		{
			goUp = !goUp;
			legY = getY();
		}
		if (Math.abs(getY() - legY) >= 96)
		{
			dir = -dir;
			legY = getY();
		}
		body.setLinearVelocity(dir * vel, goUp ? vel : -vel);
	}
}
