/*
 * Click listener that casts the clicked actor's T() value to ItemType and calls a matching
 * GameLayer accessor. Bomb, PowerPotion, Shield and UnHidden each have their own accessor, and any
 * other type does nothing.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.lanrario.g.prrb.data.ItemType;

class B2Closure72 extends com.badlogic.gdx.v.a.c.e_2
{
	
	final GameLayer this$0;

	
	B2Closure72(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public void a(com.badlogic.gdx.v.a.f eventargs, float x, float y)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Clicks do nothing once levelEnded is set.
		if(this$0.levelEnded)
			return;
		// A T() value that is not an ItemType throws ClassCastException here, and a null value
		// throws NullPointerException in the switch.
		switch((ItemType)eventargs.d().T())
		{
		case Bomb:
			GameLayer.access$5600(this$0);
			break;

		case PowerPotion:
			GameLayer.access$5700(this$0);
			break;

		case Shield:
			GameLayer.access$5800(this$0);
			break;

		case UnHidden:
			GameLayer.access$5900(this$0);
			break;
		default:
			break;
		}
	}
}
