package com.badlogic.gdx.scene.behavior;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action that hands each frame to update(delta) with the actor it runs on as its owner; done when update returns true. */
public abstract class Behavior extends Action {
	protected Actor owner;

	public abstract boolean update(float delta);

	public Actor getSubject() {
		return owner;
	}

	@Override
	public void setActor(Actor actor) {
		super.setActor(actor);
		owner = actor;
	}

	@Override
	public boolean a(float delta) {
		return update(delta);
	}
}
