package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.physics.box2d.World;

/** A falling bonus that blows up where it lands on a block or the ground. */
public class Bomb extends HazardBody {
	public Bomb(World world) {
		super(world);
	}

	/** Goes off: gone after the physics step that found the contact. */
	public void detonate() {
		addAction(new CallAction() {
			@Override
			public void run() {
				destroy();
			}
		});
	}
}
