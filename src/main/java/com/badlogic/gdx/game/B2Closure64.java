/*
 * Listener for the duck control. A press sets the ToggleSwitch with b(true) and sets duckPressed,
 * and a release clears both.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.v.a.g;

class B2Closure64 extends g
{
	
	final GameLayer this$0;
	final ToggleSwitch val$a;

	
	B2Closure64(GameLayer gamelayer, ToggleSwitch toggleswitch)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		val$a = toggleswitch;
	}

	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(true);
		this$0.duckPressed = true;
		// After the level ends, a press still updates the switch and duckPressed but skips the
		// layer's d(). Both branches return true.
		if(this$0.levelEnded)
		{
			return true;
		} else
		{
			this$0.d();
			return true;
		}
	}

	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		val$a.b(false);
		this$0.duckPressed = false;
	}
}
