package com.bellelio.object.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A turtle that walks to and fro; shots don't hurt it (the scene says so). A stomp turns it into a shell, a kick sends the shell sliding (with the
 * filter mask/category, which ignores the enemies' walls) through the other enemies.
 */
public class Turtle extends EnemyBase
{
	public Turtle(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, short mask, short category, BoundCamera camera)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		canSlide = true;
		slideMask = mask;
		slideCategory = category;
		walker(2);
	}
}
