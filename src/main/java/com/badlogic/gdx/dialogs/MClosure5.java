/*
 * Calls TaskDialog.access$3200 with true on its owner whenever its overridden callback runs.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;

class MClosure5 extends com.badlogic.gdx.v.a.g{

	final TaskDialog owner;
	
	MClosure5(TaskDialog owner){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.owner = owner;
	}
	@Override
	public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		// The event, coordinates, pointer and button are ignored, and only the fixed true is
		// passed.
		TaskDialog.access$3200(owner, true);
		return true;
	}
}
