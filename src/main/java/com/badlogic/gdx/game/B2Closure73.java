/*
 * Per-frame action that passes the count for one ItemType to j_3's a() as a string. The count is
 * read from SaveManager's getIntValue(), and for PowerPotion GameLayer.access$6000 is added to it.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.core.SaveManager;
import com.lanrario.g.prrb.data.ItemType;

class B2Closure73 extends com.badlogic.gdx.v.a.a_2
{
	
	final GameLayer this$0;
	final ItemType val$b;
	/**
	 * a starts at 0, so a total of 0 is not written until the total first changes.
	 */
	int a;

	
	B2Closure73(GameLayer gamelayer, ItemType itemtype)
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
		if(val$b == ItemType.PowerPotion)
		{
			// For example, a saved value of 3 plus 2 from access$6000 gives 5 and writes "5". The
			// sum is built again on the next line, so access$6000 runs twice on each change.
			if(a != SaveManager.a(val$b).getIntValue() + GameLayer.access$6000(this$0))
			{
				a = SaveManager.a(val$b).getIntValue() + GameLayer.access$6000(this$0);
				((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(a));
			}
		} else
		if(a != SaveManager.a(val$b).getIntValue())
		{
			a = SaveManager.a(val$b).getIntValue();
			((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(a));
		}
		return false;
	}
}
