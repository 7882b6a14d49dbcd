/*
 * Calls run() on each update and at once reports itself done. run is empty here and can be
 * overridden. toString names the class of getSubject().
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scene.behavior.Behavior;
import app.check.Sentinel;

public class CallAction extends Behavior
{
	public Object target;

	public CallAction()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}

	public CallAction(Object target)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

		this.target = target;
	}

	@Override
	public boolean update(float delta)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		run();
		// True right after run() reports completion, so each update makes a single call.
		return true;
	}

	@Override
	public String toString()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Falls back to "Null" when there is no subject, so toString does not fail.
		if (getSubject() != null)
		{
			return "CallAction[" + getSubject().getClass().getSimpleName() + "]";
		} else
		{
			return "CallAction[Null]";
		} 
	} 

	public void run()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}
}
