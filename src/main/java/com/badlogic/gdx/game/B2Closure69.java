/*
 * Per-frame action that copies GameState.n into scoreLabel as "Score:%d". It only formats the text
 * again when the value differs from the cached a.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.core.GameState;
import app.check.Sentinel;
import com.badlogic.gdx.x.j;

class B2Closure69 extends com.badlogic.gdx.v.a.a_2
{
	
	final GameLayer this$0;
	int a;

	
	B2Closure69(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// a starts at the int default 0, so a score of 0 is not written until the score first
		// changes.
		if(a != GameState.n)
		{
			a = GameState.n;
			this$0.scoreLabel.a(j.a("Score:%d", new Object[] {
				Integer.valueOf(a)
			}));
		}
		return false;
	}
}
