/*
 * Deferred callback queued by B2Closure34. When run, it calls GameLayer.access$3900 on the outer
 * listener's layer with 3.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure34Action extends com.badlogic.gdx.a.b_2 { 
 final B2Closure34 outer;

 B2Closure34Action(B2Closure34 outer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.outer = outer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
GameLayer.access$3900(outer.layer,3);} }
