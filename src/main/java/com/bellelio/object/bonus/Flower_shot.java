package com.bellelio.object.bonus;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The fire flower: it grows out of its block and stays on top of it. The scene's pickup test in
 * Collided runs every frame.
 */
public class Flower_shot extends AnimatedSprite
{
	public Flower_shot(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		animate(100);
		registerEntityModifier(new MoveYModifier(0.5f, pY, pY + 21 + getHeight() / 2));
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
		setVisible(false);
	}
}
