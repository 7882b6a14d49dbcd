/*
 * Per-frame action that watches the player's l() value. When that value changes, it reloads both
 * shotButton images from one of two image files, taking a different region of the sheet for the
 * a() and b() images.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.c.n;
import com.badlogic.gdx.x.l;

class B2Closure66 extends com.badlogic.gdx.v.a.a_2
{
	
	final GameLayer this$0;
	int a;

	
	B2Closure66(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this$0 = gamelayer;
		// Starts at 2, the value that selects shot_button.png, so nothing is reloaded on the first
		// frame if l() is already 2.
		a = 2;
	}

	
	// Swaps the button images whenever the player's mode changes
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(a != this$0.player.l())
		{
			a = this$0.player.l();
			String s;
			// Only the value 2 selects shot_button.png; every other value, such as 0 or 1, selects
			// speed_button.png.
			if(a == 2)
			{
				s = "gfx/game/shot_button.png";
			} else
			{
				s = "gfx/game/speed_button.png";
			}
			((com.badlogic.gdx.v.a.b.f)this$0.shotButton.a()).a(new n(l.a(l.a(s), 2, 1, 1, 0)));
			((com.badlogic.gdx.v.a.b.f)this$0.shotButton.b()).a(new n(l.a(l.a(s), 2, 1, 0, 0)));
		}
		// Returns false whether or not the images were swapped.
		return false;
	}
}
