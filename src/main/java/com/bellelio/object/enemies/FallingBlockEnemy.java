package com.bellelio.object.enemies;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.object.Player;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A heavy block hanging still until the player passes beneath it; then it drops with the filter
 * mask/category (the level's own), which takes it through the floor and out of the level.
 * Nothing destroys it.
 */
public class FallingBlockEnemy extends EnemyBase
{
	private final short mask, category;
	private boolean dropped = false;

	public FallingBlockEnemy(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, short mask, short category)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		this.mask = mask;
		this.category = category;
		immortal = true;
		countsKill = false;
		body.setType(BodyDef.BodyType.KinematicBody);
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		Player player = ResourcesManager.getInstance().gameScene.player;
		if (!dropped && player.getY() < getY() && Math.abs(player.getX() - getX()) < getWidth())
		{
			dropped = true;
			body.setType(BodyDef.BodyType.DynamicBody);
			rebuildBody(category, mask, false);
			if (ResourcesManager.getInstance().falling_block_sound != null)
				ResourcesManager.getInstance().falling_block_sound.play();
		}
	}
}
