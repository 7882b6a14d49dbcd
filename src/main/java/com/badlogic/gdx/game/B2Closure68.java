/*
 * Listener for the shot button. A press calls b(true) on shotButton and sets firePressed, and a
 * release clears both.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;

class B2Closure68 extends g
{
	
	final GameLayer this$0;

	
	B2Closure68(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0.shotButton.b(true);
		this.this$0.firePressed = true;
		// Once levelEnded is set, a press still updates the button and firePressed but skips
		// GameLayer.access$5100. Both paths return true.
		if(this.this$0.levelEnded)
		{
			return true;
		} else
		{
			GameLayer.access$5100(this.this$0);
			return true;
		}
	}

	
	@Override
	public void b(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0.shotButton.b(false);
		this.this$0.firePressed = false;
	}
}
