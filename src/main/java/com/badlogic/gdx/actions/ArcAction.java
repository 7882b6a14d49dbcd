/*
 * Moves its owner along a projectile curve while spinning it, and reports that it is done once the
 * owner falls below a ground level. The first update records the start position and, if needed, a
 * default ground. Each later update advances a scaled clock, places the owner by launch velocity
 * and a fixed gravity of 9.8, and rotates it by speed times delta.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scene.behavior.Behavior;
import app.check.Sentinel;

public class ArcAction  extends Behavior
{
	private float velocityX = 0;
	private float velocityY = 0; 
	private float speed = 1200;
	private float groundY = 0;
	private float elapsed;
	private float startX;
	private float startY;

	public ArcAction(float velocityX,float velocityY,float groundY,float speed)
	{			
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.groundY = groundY;
		this.speed = speed;
	}		   

	public ArcAction(float velocityX,float velocityY)
	{
		this(velocityX,velocityY,0, 1200);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}		
	
	@Override
	public boolean update(float delta)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// elapsed is 0 only before the first update, given a positive delta, so the start point
		// and ground are captured once.
		if (elapsed == 0)
		{
			startX =  owner.getX();
			startY = owner.getY();
			
			// Without an explicit ground level, fall until minus the owner's diagonal
			if (groundY == 0)
			{
				double  dw = owner.getWidth() * owner.getWidth() + owner.getHeight() * owner.getHeight();
				if (dw > 0)
				{
					// A 30x40 owner has diagonal 50, so groundY becomes -50.
					groundY = -(float)Math.sqrt(dw);
				}
			}
		}

		// The clock runs 15 times real time; a delta of 0.016 adds 0.24.
		elapsed += 15 * delta;

		// Height above the start is v*t − g*t²/2, which rises until t = velocityY / 9.8 and then
		// falls.
		float dy = velocityY * elapsed - 9.8f * 0.5f * elapsed * elapsed ;
		float dx = velocityX * elapsed;		
				
		owner.setPosition(startX + dx, startY + dy); 
		
		
		owner.rotateBy(speed * delta);

		// True once the owner is below groundY, which ends the behavior.
		return  owner.getY() < groundY ;
	}
}
