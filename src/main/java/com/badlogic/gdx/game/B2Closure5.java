/*
 * ActorCallback that sets both playerOnly and levelEnded to true on the owning layer and has no
 * other effect.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure5 implements com.badlogic.gdx.callback.ActorCallback { 
 final GameLayer layer;

 B2Closure5(GameLayer layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.playerOnly = true;
layer.levelEnded = true;
}}
