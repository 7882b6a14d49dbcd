/*
 * Listener for the jump button. A press calls b(true) on jumpButton and then
 * GameLayer.access$5200, and returns true. A release only calls b(false) on the button and does
 * not call any accessor.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;

class B2Closure65 extends g
{
	
	final GameLayer this$0;

	
	B2Closure65(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.jumpButton.b(true);
		GameLayer.access$5200(this$0);
		return true;
	}

	
	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.jumpButton.b(false);
	}
}
