package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One pooled fireball: a dynamic body tagged "bullet" (the scene makes it hop off the ground),
 * waiting hidden and inactive until the shooter fires it. update runs every frame.
 */
public class FlameBullet extends AnimatedSprite
{
	public Body body;
	public float initVelocity;
	private boolean canUpdate = false;

	public FlameBullet(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, pX, pY, getWidth() * 0.6f, getHeight() * 0.6f, BodyType.DynamicBody, fixtureDef);
		body.setUserData("bullet");
		body.setFixedRotation(true);
		body.setBullet(true);
		body.setActive(false);
		setVisible(false);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	public void update()
	{
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		update();
	}

	public boolean canUpdate()
	{
		return canUpdate;
	}

	public void setCanUpdate()
	{
		canUpdate = true;
	}

	// Back to the pool.
	public void deactivateBullet()
	{
		canUpdate = false;
		body.setActive(false);
		setVisible(false);
		clearEntityModifiers();
		setRotation(0);
		stopAnimation(0);
	}

	// Spins the way it flies.
	public void startRotation(float vel)
	{
		animate(80);
		registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.4f, vel > 0 ? 360 : -360)));
	}
}
