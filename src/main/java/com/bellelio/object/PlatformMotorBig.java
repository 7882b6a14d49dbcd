package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.scene.GameScene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A platform that circles a motor hub (attached to the scene at the platform's start) on a 4 m
 * radius, staying level.
 */
public class PlatformMotorBig extends MovingPlatform
{
	private static final float RADIUS = 4;
	private float angle = 0;

	public PlatformMotorBig(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance,
			GameScene scene, int level)
	{
		super(pX + RADIUS * 32, pY, pTiledTextureRegion, vbom, platformId, physicsWorld, bodyType, fixtureDef, camera, moveType, player, distance, level);
		Sprite hub = new Sprite(pX, pY, ResourcesManager.getInstance().platform_circle_region, vbom);
		hub.setZIndex(1);
		scene.attachChild(hub);
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		angle += vel / RADIUS * pSecondsElapsed;
		// the tangent of the circle, plus a pull back onto it
		float cx = originX / 32 - RADIUS, cy = originY / 32;
		float tx = cx + RADIUS * (float) Math.cos(angle), ty = cy + RADIUS * (float) Math.sin(angle);
		body.setLinearVelocity(-vel * (float) Math.sin(angle) + (tx - getX() / 32) * 5, vel * (float) Math.cos(angle) + (ty - getY() / 32) * 5);
	}
}
