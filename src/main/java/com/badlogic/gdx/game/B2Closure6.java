/*
 * ActorCallback that, when a() runs, clears both playerOnly and levelEnded on the owning GameLayer
 * after pulsing Sentinel with the armed state.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure6
	implements com.badlogic.gdx.callback.ActorCallback
{

	final GameLayer this$0;

	
	B2Closure6(GameLayer gamelayer)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.playerOnly = false;
		this$0.levelEnded = false;
	}
}
