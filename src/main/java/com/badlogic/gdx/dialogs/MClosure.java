/*
 * Forwards an event to its owning TaskDialog through access$3100.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;

class MClosure extends com.badlogic.gdx.v.a.c.e_2{

	final TaskDialog owner;
	
	MClosure(TaskDialog owner){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.owner = owner;
	}
	@Override
	public void a(com.badlogic.gdx.v.a.f event, float x, float y){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		// The cast assumes d().T() yields an Integer, and any other type throws
		// ClassCastException.
		TaskDialog.access$3100(owner, (Integer) event.d().T());
	}
}
