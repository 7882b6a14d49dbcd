package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A platform held up and down on its motor's path; once its modifiers are cleared (the scene does
 * so when the player touches it) its dynamic body drops.
 */
public class PlatformMotor extends MovingPlatform
{
	public PlatformMotor(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int platformId,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int moveType, Player player, float distance, int level)
	{
		super(pX, pY, pTiledTextureRegion, vbom, platformId, physicsWorld, bodyType, fixtureDef, camera, moveType, player, distance, level);
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(1.5f, pY, pY + 64), new MoveYModifier(1.5f, pY + 64, pY))));
		held = true;
	}
}
