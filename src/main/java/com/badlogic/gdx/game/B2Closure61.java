/*
 * Implements b_2 by casting the Object it receives to an actor type and passing it to the typed
 * a(). The typed a() does not use the actor; it calls GameLayer.access$5500 on the owner.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure61
	implements com.badlogic.gdx.f.b_2
{
	
	final GameLayer this$0;

	
	B2Closure61(GameLayer gamelayer)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a(Object obj)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// A non-null obj of any other type throws ClassCastException here.
		a((com.badlogic.gdx.v.a.b_2)obj);
	}

	public void a(com.badlogic.gdx.v.a.b_2 actor)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		GameLayer.access$5500(this$0);
	}
}
