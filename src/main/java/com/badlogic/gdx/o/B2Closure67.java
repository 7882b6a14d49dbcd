package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure67 extends com.badlogic.gdx.a.b_2
{
	
	final b_2 this$0;

	final com.badlogic.gdx.v.a.e_2 val$b;
	
	B2Closure67(b_2 gamelayer, com.badlogic.gdx.v.a.e_2 group)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		val$b = group;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.q.d_2.o = this$0.ae;
		this$0.d = false;
		this$0.O = false;
		this$0.A.a_(true);
		val$b.l_();
		b_2.access$4700(this$0);
		b_2.access$4900(this$0);
	}
}
