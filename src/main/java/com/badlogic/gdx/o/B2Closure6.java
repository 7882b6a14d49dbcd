package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure6
	implements com.badlogic.gdx.f.a_2
{

	final b_2 this$0;

	
	B2Closure6(b_2 gamelayer)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.N = false;
		this$0.d = false;
	}
}
