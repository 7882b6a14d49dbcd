package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Arrays;

/**
 * A question block: its frames but the last blink until it is hit; the last frame is the used
 * block. body2 is the solid body a hidden block's reveal turns on (the block's own body).
 */
public class BlockBonus extends BlockBase
{
	public Body body2;

	public BlockBonus(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom, physicsWorld, fixtureDef);
		body2 = body;
		long[] frames = new long[getTileCount() - 1];
		Arrays.fill(frames, 150);
		animate(frames);
	}

	// A bump, then the used frame.
	public void afterCollision()
	{
		bump();
		stopAnimation(getTileCount() - 1);
	}
}
