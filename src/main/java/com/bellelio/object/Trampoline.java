package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.bellelio.manager.ResourcesManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A spring the player bounces high off. The scene gives it its static body and the landing test
 * in Collided, which runs every frame.
 */
public class Trampoline extends AnimatedSprite
{
	public Body body;
	public boolean isAnimating = false;

	public Trampoline(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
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

	// Springs through its frames and throws the player up; isAnimating clears once the spring is
	// back at rest.
	public void start(Player player)
	{
		ResourcesManager rm = ResourcesManager.getInstance();
		if (rm.trampoline_sound != null)
			rm.trampoline_sound.play();
		if (rm.trampoline_jump_sound != null)
			rm.trampoline_jump_sound.play();
		player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 34);
		player.setJumpTileIndex();
		animate(80);
		registerUpdateHandler(new TimerHandler(0.08f * getTileCount(), new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				stopAnimation(0);
				isAnimating = false;
			}
		}));
	}
}
