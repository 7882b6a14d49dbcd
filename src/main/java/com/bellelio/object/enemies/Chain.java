package com.bellelio.object.enemies;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A fire chain turning round its middle, clockwise or the other way; the scene's touch test in
 * Collided runs every frame.
 */
public class Chain extends Sprite
{
	public Chain(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, BoundCamera camera, boolean clockwise)
	{
		super(pX, pY, pTextureRegion, vbom);
		registerEntityModifier(new LoopEntityModifier(new RotationByModifier(4, clockwise ? 360 : -360)));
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
