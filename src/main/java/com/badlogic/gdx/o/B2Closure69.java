package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.x.j;

class B2Closure69 extends com.badlogic.gdx.v.a.a_2
{
	
	final b_2 this$0;
	int a;

	
	B2Closure69(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(a != com.badlogic.gdx.q.d_2.n)
		{
			a = com.badlogic.gdx.q.d_2.n;
			this$0.ab.a(j.a("Score:%d", new Object[] {
				Integer.valueOf(a)
			}));
		}
		return false;
	}
}
