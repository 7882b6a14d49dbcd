/*
 * Deferred action whose only effect, when run, is to call e() on the owning GameLayer.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure49 extends com.badlogic.gdx.a.b_2 { 
 final GameLayer layer;

 B2Closure49(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.e();} }
