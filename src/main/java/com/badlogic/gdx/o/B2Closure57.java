package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure57 extends com.badlogic.gdx.a.b_2
{
	
	final b_2 this$0;

	B2Closure57(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.e();
	}
}
