/*
 * Deferred action with the same steps as B2Closure47: it calls n() and then B() on the layer's
 * player.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure52 extends com.badlogic.gdx.a.b_2 { 
 final GameLayer layer;

 B2Closure52(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.player.n();
layer.player.B();} }
