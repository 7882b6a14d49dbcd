package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;
import com.badlogic.gdx.x.l;

class B2Closure56 extends g
{
	
	final b_2 this$0;

	
	B2Closure56(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.G.l_();
		this$0.O = false;
		this$0.a(l.a(new B2Closure56$1(this)));
		return false;
	}
}
