package com.badlogic.gdx.actors.game;

/** What enemies and items land on and turn at: a block (Block is the one that implements it). */
public interface Platform {
	com.badlogic.gdx.math.n getBounds();

	float U();

	float V();

	float s_();

	float j();

	void landOn(PhysicsActor actor);

	boolean isSolid();
}
