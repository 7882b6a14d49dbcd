package com.bellelio.object.enemies;

import com.bellelio.manager.ResourcesManager;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sea mine bobbing gently; touched or shot, it blows up on its other frames.
 */
public class SeaBomb extends EnemyBase
{
	public SeaBomb(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		speed = 0.3f;
		vertical = true;
		range = 10;
	}

	@Override
	protected void fall()
	{
		leaveWorld();
		if (ResourcesManager.getInstance().expolosion_sound != null)
			ResourcesManager.getInstance().expolosion_sound.play();
		animate(new long[] {80, 80, 80, 80}, 1, 4, false);
		registerUpdateHandler(new TimerHandler(0.32f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				setVisible(false);
			}
		}));
	}
}
