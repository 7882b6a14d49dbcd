/*
 * Callback that resets level state. It sets GameState.o to the layer's defaultLimit, clears
 * levelEnded and resultShowing, calls a_(true) on hudGroup and l_() on the captured group. Last it
 * calls access$4700 and then access$4900.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure67 extends com.badlogic.gdx.a.b_2
{
	
	final GameLayer this$0;

	final com.badlogic.gdx.v.a.e_2 val$b;
	
	B2Closure67(GameLayer gamelayer, com.badlogic.gdx.v.a.e_2 group)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		val$b = group;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		com.badlogic.gdx.core.GameState.o = this$0.defaultLimit;
		this$0.levelEnded = false;
		this$0.resultShowing = false;
		this$0.hudGroup.a_(true);
		val$b.l_();
		GameLayer.access$4700(this$0);
		GameLayer.access$4900(this$0);
	}
}
