/*
 * Input listener that calls l_() on hintGroup, clears resultShowing, and queues an action wrapping
 * B2Closure34Action on the layer. It returns false on every call.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;
import com.badlogic.gdx.x.l;

class B2Closure34 extends g { 
 final GameLayer layer;

 B2Closure34(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public boolean a(com.badlogic.gdx.v.a.f event,float x,float y,int pointer,int button) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.hintGroup.l_();
layer.resultShowing = false;
layer.a(l.a(new B2Closure34Action(this)));
return false; } }
