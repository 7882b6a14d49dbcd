package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A block that crumbles under the player's feet.
 */
public class StandDestroyableBlock extends BlockBase
{
	private boolean crumbling = false;

	public StandDestroyableBlock(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom, physicsWorld, fixtureDef);
	}

	// Called every frame while the player stands on the block: the first call crumbles it through
	// its frames, then it drops out of the level and out of the scene's block grid.
	public void afterCollision(final GameScene scene)
	{
		if (crumbling)
			return;
		crumbling = true;
		animate(150);
		registerUpdateHandler(new TimerHandler(0.15f * getTileCount(), new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				stopAnimation(getTileCount() - 1);
				remove();
				scene.editLineBodies(StandDestroyableBlock.this, false);
			}
		}));
	}
}
