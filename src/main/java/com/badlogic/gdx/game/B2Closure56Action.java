package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure56Action extends com.badlogic.gdx.a.b_2
{
	
	final B2Closure56 this$1;
	
	B2Closure56Action(B2Closure56 closure)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$1 = closure;
	}

	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		GameLayer.access$3900(this$1.this$0, 2);
	}
}
