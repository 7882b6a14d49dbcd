package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

/** A flag the player rides down out of an area (GameLayer.rideExitFlag); touching it is all it does. */
public class ExitFlag extends PhysicsActor implements ContactListener {
	public ExitFlag(World world) {
		super(world);
	}

	@Override
	public void beginContact(BodyData data) {
	}

	@Override
	public void endContact(BodyData data) {
	}
}
