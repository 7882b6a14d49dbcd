/*
 * Moves its owner along a projectile curve without rotating it, and reports that it is done once
 * the owner falls below a ground level. The first update records the start position and a default
 * ground. Each update then advances a clock running 15 times real time and sets the position from
 * launch velocity and the gravity field.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scene.behavior.Behavior;
import app.check.Sentinel;

public class BallisticAction extends Behavior
{	
	private float
		velocityX = 0,
		velocityY = 0,
		gravity = 9.8f,
		groundY = 0,
		elapsed,
		startX,
		startY;

	public BallisticAction(float velocityX,float velocityY,float groundY)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.groundY = groundY;
		
	}		

	public BallisticAction(float velocityX,float velocityY)
	{
		this(velocityX,velocityY,0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

	}		
	
	@Override
	public boolean update(float delta)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (elapsed == 0)
		{
			startX =  owner.getX();
			startY = owner.getY();

			// Without an explicit ground level, fall until minus the owner's diagonal
			if (groundY == 0)
			{
				// A 30x40 owner gives a diagonal of 50 and a groundY of -50.
				double  dw = owner.getWidth() * owner.getWidth() + owner.getHeight() * owner.getHeight();
				if (dw > 0)
				{
					groundY = -(float)Math.sqrt(dw);
				}
			}
		}

		elapsed += 15 * delta;

		// With velocityY 20 at elapsed 1, dy is 20 − 4.9 = 15.1.
		float dy = velocityY * elapsed - gravity * 0.5f * elapsed * elapsed ;
		float dx = velocityX * elapsed;
		
		owner.setPosition(startX + dx, startY + dy);
		
		// Compares the owner's absolute y with groundY, not its distance from startY.
		return  owner.getY() < groundY ;
	}
	
}
