package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;

class B2Closure68 extends g
{
	
	final b_2 this$0;

	
	B2Closure68(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0.al.b(true);
		this.this$0.aj = true;
		if(this.this$0.d)
		{
			return true;
		} else
		{
			b_2.access$5100(this.this$0);
			return true;
		}
	}

	
	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0.al.b(false);
		this.this$0.aj = false;
	}
}
