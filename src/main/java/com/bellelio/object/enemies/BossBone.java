package com.bellelio.object.enemies;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bone (or snowball) thrown to the left, spinning, until it is far off the screen; shooting it
 * down is no kill.
 */
public class BossBone extends EnemyBase
{
	public BossBone(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		countsKill = false;
		body.setLinearVelocity(-8, 0);
		registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.5f, 360)));
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		if (Math.abs(getX() - camera.getCenterX()) > 1200)
			gone();
	}
}
