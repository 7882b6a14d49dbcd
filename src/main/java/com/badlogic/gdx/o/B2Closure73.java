package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.i;

class B2Closure73 extends com.badlogic.gdx.v.a.a_2
{
	
	final b_2 this$0;
	final i val$b;
	int a;

	
	B2Closure73(b_2 gamelayer, i itemtype)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		val$b = itemtype;
	}

	
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(val$b == i.PowerPotion)
		{
			if(a != com.badlogic.gdx.q.b_2.a(val$b.a()).getIntValue() + b_2.access$6000(this$0))
			{
				a = com.badlogic.gdx.q.b_2.a(val$b.a()).getIntValue() + b_2.access$6000(this$0);
				((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(a));
			}
		} else
		if(a != com.badlogic.gdx.q.b_2.a(val$b.a()).getIntValue())
		{
			a = com.badlogic.gdx.q.b_2.a(val$b.a()).getIntValue();
			((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(a));
		}
		return false;
	}
}
