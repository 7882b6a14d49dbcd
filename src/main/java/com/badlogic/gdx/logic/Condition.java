package com.badlogic.gdx.logic;

/** A test a physics actor waits on (PhysicsActor.destroyWhen). */
public interface Condition {
	boolean isMet();
}
