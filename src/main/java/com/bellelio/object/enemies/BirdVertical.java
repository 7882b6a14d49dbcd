package com.bellelio.object.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bird flying up and down, 5 m either way.
 */
public class BirdVertical extends EnemyBase
{
	public BirdVertical(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		walker(2);
		vertical = true;
		range = 160;
	}
}
