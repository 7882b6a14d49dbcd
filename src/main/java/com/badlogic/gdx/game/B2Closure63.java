/*
 * Listener for the right control that keeps a ToggleSwitch and the layer's rightPressed flag in
 * step. Both a() overloads set the switch with b(true) and set rightPressed to true. Both b()
 * overloads reverse those two changes.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.v.a.g;

class B2Closure63 extends g
{
	
	final GameLayer this$0;
	final ToggleSwitch val$a;

	
	B2Closure63(GameLayer gamelayer, ToggleSwitch toggleswitch)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		val$a = toggleswitch;
	}

	
	/**
	 * Overload taking an actor: it sets the same state as the press overload, so rightPressed ends
	 * up true whichever event arrives.
	 */
	@Override
	public void a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, com.badlogic.gdx.v.a.b_2 actor)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(true);
		this$0.rightPressed = true;
	}

	
	/**
	 * Clears both the switch and rightPressed, undoing the actor-variant a().
	 */
	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, com.badlogic.gdx.v.a.b_2 actor)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(false);
		this$0.rightPressed = false;
	}

	
	/**
	 * Press overload; it returns true after setting the switch and rightPressed.
	 */
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(true);
		this$0.rightPressed = true;
		return true;
	}

	
	/**
	 * Release overload. Like the actor-variant b(), it leaves rightPressed false whichever release
	 * event arrives.
	 */
	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(false);
		this$0.rightPressed = false;
	}
}
