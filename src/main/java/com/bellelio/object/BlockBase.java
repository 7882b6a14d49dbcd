package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A 64x64 block (2x2 cells of the scene's block grid) with a static box body tagged "ground", so
 * landing on it re-arms the head hits. The scene gives each block its hit rules in Collided,
 * which runs every frame.
 */
public abstract class BlockBase extends AnimatedSprite
{
	public Body body;
	public Body lineBody;
	public int rowArray, colArray;
	private final float startY;

	public BlockBase(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		startY = pY;
		body = PhysicsFactory.createBoxBody(physicsWorld, pX, pY, getWidth(), getHeight(), BodyType.StaticBody, fixtureDef);
		body.setUserData("ground");
	}

	public void Collided()
	{
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		Collided();
	}

	// A short bump up and back that ends exactly at the starting height, where the block takes
	// hits again.
	protected void bump()
	{
		registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.08f, startY, startY + 12), new MoveYModifier(0.08f, startY + 12, startY)));
	}

	// The block leaves the level: hidden, no body, no more hits.
	protected void remove()
	{
		setVisible(false);
		body.setActive(false);
		setIgnoreUpdate(true);
	}
}
