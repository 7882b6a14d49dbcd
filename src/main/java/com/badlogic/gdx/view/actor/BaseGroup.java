package com.badlogic.gdx.view.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** A group that pops in when shown and is disposed with its screen. */
public abstract class BaseGroup extends Group implements com.badlogic.gdx.utils.g {

	protected void animateIn() {
		setOrigin(com.badlogic.gdx.utils.Align.center);
		setScale(0.8f);
		addAction(Actions.scaleTo(1, 1, 0.2f));
	}

	/** Lays out the children again; subclasses that build children fill it in. */
	public void updateChildren() {
	}

	@Override
	public void v_() {
		clearActions();
	}
}
