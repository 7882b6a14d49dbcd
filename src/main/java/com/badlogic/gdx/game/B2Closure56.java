/*
 * Touch listener. On a press it calls l_() on the layer's hint group and clears resultShowing. It
 * then adds an action to the layer that l.a builds from a new B2Closure56Action, which holds this
 * listener.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;
import com.badlogic.gdx.x.l;

class B2Closure56 extends g
{
	
	final GameLayer this$0;

	
	B2Closure56(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.this$0 = gamelayer;
	}

	
	@Override
	public boolean a(com.badlogic.gdx.v.a.f eventargs, float x, float y, int pointer, int button)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.hintGroup.l_();
		this$0.resultShowing = false;
		this$0.a(l.a(new B2Closure56Action(this)));
		// Returns false for every press, after the state changes above.
		return false;
	}
}
