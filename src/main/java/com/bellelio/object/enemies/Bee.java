package com.bellelio.object.enemies;

import com.bellelio.scene.GameScene;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bee hovering up and down on entity modifiers (its body follows), facing the player. The
 * scene clears the modifiers and lets it drop when it is shot.
 */
public class Bee extends EnemyBase
{
	private final GameScene scene;

	public Bee(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, GameScene scene)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		this.scene = scene;
		followSprite = true;
		animate(60);
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(1, pY, pY + 96), new MoveYModifier(1, pY + 96, pY))));
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		super.move(pSecondsElapsed);
		setFlippedHorizontal(scene.player.getX() > getX());
	}
}
