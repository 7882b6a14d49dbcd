package com.bellelio.object.bonus;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A coin lying in the level. Neighbouring coins spin opposite ways (mirrored). The scene's pickup
 * test in Collided runs every frame.
 */
public class Coin extends AnimatedSprite
{
	public Coin(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, boolean mirrored)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		setFlippedHorizontal(mirrored);
		animate(120);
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

	// The pickup: the coin goes into the coin stock, then rises and fades away.
	public void collidedStart()
	{
		GameScene scene = ResourcesManager.getInstance().gameScene;
		scene.coinsCollected++;
		scene.addToCoin();
		Pickup.vanish(this, 64);
	}
}
