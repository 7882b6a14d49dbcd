/*
 * ActorCallback that clears resultShowing, calls a_(true) on hudGroup and a_(false) on
 * resultPanel, and then tells AdSettings.adHandler to hide the native ad view.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure7
	implements com.badlogic.gdx.callback.ActorCallback
{
	
	final GameLayer this$0;

	
	B2Closure7(GameLayer gamelayer)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.resultShowing = false;
		this$0.hudGroup.a_(true);
		this$0.resultPanel.a_(false);
		com.badlogic.gdx.t.AdSettings.adHandler.hideNativeAdView();
	}
}
