package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure58 extends com.badlogic.gdx.a.b_2
{
	
	final b_2 this$0;

	
	B2Closure58(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.M.r_();
		this$0.M.b(this$0.z.ao().b_4);
		this$0.d = false;
		this$0.M.b(true);
		this$0.M.c().r();
	}
}
