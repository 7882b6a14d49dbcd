package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.i;

class B2Closure72 extends com.badlogic.gdx.v.a.c.e_2
{
	
	final b_2 this$0;

	
	B2Closure72(b_2 gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public void a(com.badlogic.gdx.v.a.f eventargs, float x, float y)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(this$0.d)
			return;
		i itemtype = (i)eventargs.d().T();
		switch(b_2$82.$SwitchMap$com$badlogic$gdx$j$i[itemtype.ordinal()])
		{
		case 1:
			b_2.access$5600(this$0);
			break;

		case 3:
			b_2.access$5700(this$0);
			break;

		case 4:
			b_2.access$5800(this$0);
			break;

		case 5:
			b_2.access$5900(this$0);
			break;
		default:
			break;
		}
	}
}
