/*
 * Joins two buttons into one two-state switch whose active flag starts false. setActive and toggle
 * keep the flag and the buttons' a_ values opposite: a true flag gives the first button true and
 * the second false. Only toggle calls the matching listener, so setting the state directly raises
 * no notification.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.gameutil.ActorUtil;

public class ToggleSwitch extends com.badlogic.gdx.v.a.e_2{
	
	//buttons
	com.badlogic.gdx.v.a.b_2 firstButton;
	com.badlogic.gdx.v.a.b_2 secondButton;
	
	//listeners implentiertes interface
	com.badlogic.gdx.f.a_2 activateListener;
	com.badlogic.gdx.f.a_2 deactivateListener;
	
	//Aktiv
	boolean active;
	
	public ToggleSwitch(com.badlogic.gdx.v.a.b_2 firstButton, com.badlogic.gdx.v.a.b_2 secondButton) {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		
		a(firstButton);
		a(secondButton);
		// Both buttons go through ActorUtil.disable while the switch itself goes through
		// ActorUtil.enable, and the anonymous subclass below is what calls toggle.
		ActorUtil.disable(firstButton);
		ActorUtil.disable(secondButton);
		
		a(firstButton.s_(), firstButton.j());
		
		ActorUtil.enable(this);
		a(new com.badlogic.gdx.v.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
				Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
				toggle();
				return super.a(event, x, y, pointer, button);
			}
		});
		// Starts inactive, but only firstButton is given a_(false) here; secondButton is not set
		// until setActive or toggle runs.
		active = false;
		firstButton.a_(false);
	}
	
	public com.badlogic.gdx.v.a.b_2 getFirstButton() {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		return firstButton;
	}
	
	public com.badlogic.gdx.v.a.b_2 getSecondButton() {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		return secondButton;
	}
	
	public boolean getActive(){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		return active;
	}
	
	public void moveButtons(float offsetX, float offsetY){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		firstButton.a(offsetX, offsetY);
		secondButton.a(offsetX, offsetY);
	}
	
	public void setActive(boolean switchState) {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		if(switchState) {
			active = true;
			firstButton.a_(true);
			secondButton.a_(false);
		}else {
			active = false;
			firstButton.a_(false);
			secondButton.a_(true);
		}
	}
	
	/**
	 * From inactive, sets the flag true, gives the first button a_(true) and the second a_(false),
	 * then calls activateListener; from active it does the reverse and calls deactivateListener. A
	 * null listener is skipped.
	 */
	public void toggle() {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		if(active) {
			active = false;
			firstButton.a_(false);
			secondButton.a_(true);
			if(deactivateListener != null)	deactivateListener.a();
		}else {
			active = true;
			firstButton.a_(true);
			secondButton.a_(false);
			if(activateListener != null) activateListener.a();
		}
	}
	
	public void setActivateListener(com.badlogic.gdx.f.a_2 listener) {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.activateListener = listener;
	}
	
	public void setDeactivateListener(com.badlogic.gdx.f.a_2 listener) {
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.deactivateListener = listener;
	}

	// the names GameLayer and its closures use
	public void b(boolean switchState) { setActive(switchState); }
	/**
	 * a() and b() return firstButton and secondButton; b() is unrelated to the b(boolean) overload
	 * above.
	 */
	public com.badlogic.gdx.v.a.b_2 a() { return getFirstButton(); }
	public com.badlogic.gdx.v.a.b_2 b() { return getSecondButton(); }
}
