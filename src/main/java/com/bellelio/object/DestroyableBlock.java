package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A brick. type (0..2) picks a row of the 3x3 sheet: whole, used and debris frames.
 */
public class DestroyableBlock extends BlockBase
{
	public int type;

	public DestroyableBlock(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom, physicsWorld, fixtureDef);
	}

	// broken: the block is gone (the scene scatters the debris and splits the line bodies);
	// otherwise it only bumps.
	public void afterCollision(boolean broken)
	{
		if (broken)
			remove();
		else
			bump();
	}
}
