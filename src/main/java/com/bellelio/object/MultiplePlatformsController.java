package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Builds a lift column over a map rectangle: one platform every 192 px of its height (at least
 * two), evenly spaced, all moving down through the rectangle at x.
 */
public class MultiplePlatformsController
{
	public MultipleVerticalPlatform[] load(TMXObject o, float x, float y, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance, int level)
	{
		float top = 704 - o.getY(), bottom = top - o.getHeight();
		MultipleVerticalPlatform[] out = new MultipleVerticalPlatform[Math.max(2, o.getHeight() / 192)];
		for (int i = 0; i < out.length; i++)
		{
			out[i] = new MultipleVerticalPlatform(x, top - i * (top - bottom) / out.length, pTiledTextureRegion, vbom, platformId,
					physicsWorld, bodyType, fixtureDef, camera, moveType, player, distance, level);
			out[i].top = top;
			out[i].bottom = bottom;
		}
		return out;
	}
}
