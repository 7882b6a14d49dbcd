/*
 * Callback that keeps the owning GameLayer; when a() runs it pulses Sentinel with 1 if armed, else
 * 0, and then calls the layer's f().
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure54 extends com.badlogic.gdx.a.b_2
{   
	final GameLayer this$0;   
	
	B2Closure54(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.f();
	}	
}
