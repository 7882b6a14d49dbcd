package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.actors.game.v;

class B2Closure74 extends com.badlogic.gdx.v.a.a_2
{
	
	final b_2 this$0;
	float a;
	float b_4;

	
	B2Closure74(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		a = -1F;
		this.this$0 = gamelayer;
		b_4 = gamelayer.af.j();
	}

	
	// Scales the bar to the player's remaining value and hides it when empty
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(a != this.this$0.M.F())
		{
			a = this.this$0.M.F();
			if(a <= 0.0F)
			{
				this.this$0.af.a_(false);
			} else
			if(!this.this$0.af.S())
				this.this$0.af.a_(true);
			this.this$0.af.i(b_4 * (a / (v.a * com.badlogic.gdx.q.d_2.k)));
		}
		return false;
	}
}
