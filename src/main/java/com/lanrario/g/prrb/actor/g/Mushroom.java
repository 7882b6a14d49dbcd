/*
 * A 50 by 50 bonus actor. setType builds its body from the current bounds and adds a centred
 * sprite for the type; for the mushroom kind, it also makes the fixture solid and adds a breakable
 * FixtureActor with maxHeight 100. On player contact, it either calls EffectHub or queues another
 * bounce.
 */
package com.lanrario.g.prrb.actor.g;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.lanrario.g.prrb.c.EffectHub;
import com.lanrario.g.prrb.data.ContactType;

import p.sunmes.les.e.d;

public final class Mushroom extends BaseActor {
	private FixtureActor effect;

	/**
	 * Does nothing for Bomb, or before setType, when no effect exists.
	 */
	public final void clearEffect()
	{
		if (effect != null)
		effect.release();
	}

	public Mushroom(World _world, PlayerActor player) {
		super(_world);
		setSize(50, 50);
		contactData.contactType = ContactType.Bonus;
	}

	public enum MushroomType {
		Mushroom,
		Bomb,
	}

	public final void setType(MushroomType type) {
		this.syncBody(getX(), getY(), getWidth(), getHeight());
		Actor actor = createActor(type);
		switch (type) {
		case Bomb:
			break;
		case Mushroom:
		default:
			fixture.setSensor(false);
			effect = new FixtureActor();
			addActor(effect);
			effect.breakable = true;
			effect.maxHeight = 100;
			break;
		}
		addActor(actor);
		actor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
	}

	@Override
	protected final void onContact(PlayerActor player) {
		// Only at bounceCount 2 does the hub spawn at the centre; any other count adds a
		// BounceAction with the count plus one.
		if (player.bounceCount == 2) {
			EffectHub.instance.spawn(new Vector2(getX() + getWidth() / 2, getY() + getHeight() / 2), 200);
		} else {
			player.addAction(new BounceAction(player, player.bounceCount + 1));
		}
	}

	public final static Actor createActor(MushroomType type) {
		Actor actor;
		switch (type) {
		case Mushroom:
		default:
			actor = d.b("gfx/game/mushroom.png");
			actor.setOrigin(Align.center);
			// Scales the sprite to 60 px tall, e.g. 0.5 for a 120 px texture, about its centre.
			actor.setScale(60 / actor.getHeight());
			break;
		case Bomb:
			actor = android.support.graphics.drawable.c.a.b("gfx/game/flower_shot.png", 4, 3, 0.05f);
			break;
		}
		return actor;
	}
}
