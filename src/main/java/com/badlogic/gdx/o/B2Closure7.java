package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.t.g;

class B2Closure7
	implements com.badlogic.gdx.f.a_2
{
	
	final b_2 this$0;

	
	B2Closure7(b_2 gamelayer)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.O = false;
		this$0.A.a_(true);
		this$0.f_4.a_(false);
		g.g.b();
	}
}
