package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

/** The way out of a clouds bonus area: a static sensor; the player touching it leaves the area (GameLayer). */
public class CloudExit extends PhysicsActor implements ContactListener {
	public CloudExit(World world) {
		super(world);
	}

	/** builds the sensor at the actor's place and size */
	public void a() {
		createBody(getX(), getY(), getWidth(), getHeight()).setSensor(true);
		body.setType(BodyDef.BodyType.StaticBody);
	}

	@Override
	public boolean isStageContact(BodyData data) {
		return data.type == com.lanrario.g.prrb.data.ContactType.Player;
	}

	@Override
	public void beginContact(BodyData data) {
	}

	@Override
	public void endContact(BodyData data) {
	}
}
