package com.bellelio.object.bonus;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.modifier.IModifier;

/**
 * What the bonuses share: their bodies, coming out of a block, and going away once picked up.
 */
final class Pickup
{
	// A dynamic box the sprite follows.
	static Body body(Sprite e, PhysicsWorld world, FixtureDef fixtureDef, String tag)
	{
		Body body = PhysicsFactory.createBoxBody(world, e.getX(), e.getY(), e.getWidth(), e.getHeight(), BodyType.DynamicBody, fixtureDef);
		body.setUserData(tag);
		body.setFixedRotation(true);
		world.registerPhysicsConnector(new PhysicsConnector(e, body, true, false));
		return body;
	}

	// Rises by rise px out of the block it sits in, then its body (idle meanwhile) takes over with
	// the velocity (vx, vy). A pickup during the rise clears the rise.
	static void emerge(final Sprite e, final Body body, float rise, final float vx, final float vy)
	{
		body.setActive(false);
		e.registerEntityModifier(new MoveYModifier(0.5f, e.getY(), e.getY() + rise, new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				body.setTransform(e.getX() / 32, e.getY() / 32, 0);
				body.setActive(true);
				body.setLinearVelocity(vx, vy);
			}
		}));
	}

	// Rises by rise px while it fades, then hides.
	static void vanish(final Sprite e, float rise)
	{
		e.registerEntityModifier(new AlphaModifier(0.4f, 1, 0));
		e.registerEntityModifier(new MoveYModifier(0.4f, e.getY(), e.getY() + rise, new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				e.setVisible(false);
			}
		}));
	}

	// Picked up: gone from sight and from the world.
	static void remove(Sprite e, Body body)
	{
		e.setVisible(false);
		e.clearEntityModifiers();
		body.setActive(false);
	}
}
