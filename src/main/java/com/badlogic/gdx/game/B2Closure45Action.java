/*
 * Deferred callback queued by B2Closure45. When run, it calls GameLayer.access$3900 on the outer
 * listener's layer with 2, where B2Closure34Action passes 3.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure45Action extends com.badlogic.gdx.a.b_2 { 
 final B2Closure45 outer;

 B2Closure45Action(B2Closure45 outer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.outer = outer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
GameLayer.access$3900(outer.layer,2);} }
