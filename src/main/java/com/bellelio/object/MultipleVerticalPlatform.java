package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One platform of a lift column: it moves down and starts again at the top of the column once it
 * has passed the bottom.
 */
public class MultipleVerticalPlatform extends MovingPlatform
{
	float top, bottom;

	public MultipleVerticalPlatform(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance, int level)
	{
		super(pX, pY, pTiledTextureRegion, vbom, platformId, physicsWorld, bodyType, fixtureDef, camera, moveType, player, distance, level);
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		if (getY() < bottom)
			body.setTransform(getX() / 32, top / 32, 0);
		body.setLinearVelocity(0, -vel);
	}
}
