/*
 * Callback that, when a() runs, calls the player's a() with its own l() value and 0, then calls
 * b(0) on it. It then adds to the layer an image from l.b(), set to graphics value e and with its
 * M field at 0.0. It queues a three-part action on that image and plays sound G.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.ui.SoundManager;
import com.badlogic.gdx.x.l;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class B2Closure59 extends com.badlogic.gdx.a.b_2
{
	
	final GameLayer this$0;

	
	B2Closure59(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
	}

	
	@Override
	public void a()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0.player.a(this$0.player.l(), 0);
		this$0.player.b(0);
		com.badlogic.gdx.v.a.b.f vector = l.b();
		vector.a(com.badlogic.gdx.graphics.b_2.e);
		vector.ae().M = 0.0F;
		this$0.a(vector);
		vector.a(Actions.a(Actions.b(0.5F), Actions.a(0.5F),
				Actions.a()));
		SoundManager.c(com.badlogic.gdx.j.c_2.G);
	}
}
