package com.badlogic.gdx.scene.behavior;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action written as an update step: {@link #update(float)} runs each frame on the owner until it returns true. */
public abstract class Behavior extends com.badlogic.gdx.v.a.a_2 {
	protected Actor owner;

	public abstract boolean update(float delta);

	public Actor getSubject() {
		return owner;
	}

	@Override
	public boolean a(float delta) {
		owner = getActor();
		return update(delta);
	}
}
