/*
 * Per-frame level timer. Each frame it subtracts the delta from GameState.o and shows floor(o * 2)
 * in timeLabel as "Time:%d". The count is cached in a, and the "HURRY UP!" group and sound are
 * created at most once, with b_4 as the flag. When the cached count reaches zero or below, it
 * calls access$3700 with true.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.core.GameState;
import app.check.Sentinel;
import com.badlogic.gdx.x.h;
import com.badlogic.gdx.x.j;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class B2Closure70 extends com.badlogic.gdx.v.a.a_2
{

	final GameLayer this$0;
	int a;
	boolean b_4;

	
	B2Closure70(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		b_4 = false;
		this.this$0 = gamelayer;
		// a starts at defaultLimit, not at the doubled count. If o is 90, the first frame with f
		// 0.016 gives floor(179.968) = 179, and the label changes to Time:179.
		a = gamelayer.defaultLimit;
	}

	// Counts the level timer down and shows a one-time warning when little time is left
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// This test uses the count from the previous frame. For example, with o 0.3 and f 0.2, o
		// becomes 0.1 and the label shows Time:0; the next frame then ends the level.
		if(a <= 0)
		{
			GameLayer.access$3700(this$0, true);
			// Returning true here is the only result other than false.
			return true;
		}
		// The threshold is on the doubled count, so the warning starts once o falls to about 30.
		// Setting b_4 first stops the group and sound being created again on later frames.
		if(a <= 60 && !b_4)
		{
			b_4 = true;
			com.badlogic.gdx.v.a.b.i label = h.b("HURRY UP!");
			com.badlogic.gdx.v.a.e_2 group = new com.badlogic.gdx.v.a.e_2();
			group.a(label);
			this$0.a((com.badlogic.gdx.v.a.b_2)group);
			group.a(this$0.s_() / 2.0F, this$0.j() / 2.0F, 1);
			label.c(1);
			label.a(0.0F, 0.0F, 1);
			group.a(Actions.a(Actions.a(6,
					Actions.a(Actions.c(1.1F, 1.1F, 0.25F),
					Actions.c(0.9F, 0.9F, 0.25F))), Actions.a()));
			// The parent of timeLabel is given half the label's f() and g() through e(), and then
			// an action built with count -1 is attached to it. The banner's action uses count 6
			// instead.
			this$0.timeLabel.P().e(this$0.timeLabel.f() / 2.0F, this$0.timeLabel.g() / 2.0F);
			this$0.timeLabel.P().a(Actions.a(-1,
					Actions.a(Actions.c(1.1F, 1.1F, 0.25F),
					Actions.c(0.9F, 0.9F, 0.25F))));
			com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.I);
		}
		GameState.o -= f;
		int remaining = (int)Math.floor(GameState.o * 2.0F);
		if(a != remaining)
		{
			a = remaining;
			this$0.timeLabel.a(j.a("Time:%d", new Object[] {
				Integer.valueOf(a)
			}));
		}
		return false;
	}
}
