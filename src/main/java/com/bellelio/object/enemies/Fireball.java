package com.bellelio.object.enemies;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A fireball that jumps 10 m out of the lava, falls back and waits; the scene's touch test in
 * Collided runs every frame.
 */
public class Fireball extends AnimatedSprite
{
	public Fireball(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		animate(80);
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.8f, pY, pY + 320), new MoveYModifier(0.8f, pY + 320, pY), new DelayModifier(1.5f))));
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
}
