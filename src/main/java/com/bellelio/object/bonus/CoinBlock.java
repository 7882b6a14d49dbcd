package com.bellelio.object.bonus;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The coin a block gives: it spins up out of the block and fades away (the block does the
 * counting).
 */
public class CoinBlock extends AnimatedSprite
{
	public CoinBlock(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		animate(50);
		Pickup.vanish(this, 96);
	}
}
