package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actors.game.ShieldEffect;
import com.badlogic.gdx.core.GameState;

/**
 * Per-frame action that scales shieldCircle by the player's F() divided by ShieldEffect.a times
 * GameState.k. It hides the circle when F() is zero or below and shows it again when F() is above
 * zero.
 */
class B2Closure74 extends com.badlogic.gdx.v.a.a_2
{
	
	final GameLayer this$0;
	float a;
	float b_4;

	
	B2Closure74(GameLayer gamelayer)
	{
		super();
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// -1 differs from any F() value other than -1 itself, so the scale is applied on the first
		// frame.
		a = -1F;
		this.this$0 = gamelayer;
		// Keeps the circle's j() from construction as the base that each new scale multiplies.
		b_4 = gamelayer.shieldCircle.j();
	}

	
	// Scales the bar to the player's remaining value and hides it when empty
	@Override
	public boolean a(float f)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(a != this.this$0.player.F())
		{
			a = this.this$0.player.F();
			if(a <= 0.0F)
			{
				this.this$0.shieldCircle.a_(false);
			} else
			if(!this.this$0.shieldCircle.S())
				this.this$0.shieldCircle.a_(true);
			// For example, with base 100, F() 5 and ShieldEffect.a * GameState.k equal to 10, this
			// passes 50 to i().
			this.this$0.shieldCircle.i(b_4 * (a / (ShieldEffect.a * GameState.k)));
		}
		return false;
	}
}
