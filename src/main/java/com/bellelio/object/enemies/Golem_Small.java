package com.bellelio.object.enemies;

import com.bellelio.object.Player;
import com.bellelio.scene.GameScene;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A snow cannon standing still that throws every 3 s once it is in view (the scene's throwBone
 * decides what flies). facing 0 faces left, the way its throws fly.
 */
public class Golem_Small extends EnemyBase
{
	public Golem_Small(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int facing, Player player, GameScene scene)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		throwInterval = 3;
		setFlippedHorizontal(facing != 0);
	}
}
