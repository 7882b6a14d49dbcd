package com.bellelio.object.enemies;

import com.bellelio.scene.GameScene;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A frog that hops towards the player every 1.5 s and sits still between hops.
 */
public class Frog extends EnemyBase
{
	private final GameScene scene;
	private float wait = 1.5f;

	public Frog(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, GameScene scene)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		this.scene = scene;
		stopAnimation(0);
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		boolean resting = Math.abs(body.getLinearVelocity().y) < 0.01f;
		if (resting && (wait -= pSecondsElapsed) <= 0)
		{
			wait = 1.5f;
			dir = scene.player.getX() < getX() ? -1 : 1;
			setFlippedHorizontal(dir > 0);
			body.setLinearVelocity(dir * 4, 14);
			animate(new long[] {80, 80, 80, 80, 80}, 0, 4, false);
		}
		else if (resting)
			body.setLinearVelocity(0, 0);
	}
}
