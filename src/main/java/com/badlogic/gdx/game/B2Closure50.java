/*
 * Deferred action that runs a fixed series of calls on the player and clears levelEnded partway
 * through, which is the flag B2Closure5 sets. The first player.b call receives
 * foregroundGroup.ao().b_4.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure50 extends com.badlogic.gdx.a.b_2 { 
 final GameLayer layer;

 B2Closure50(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.player.r_();
layer.player.b(layer.foregroundGroup.ao().b_4);
layer.levelEnded = false;
layer.player.b(true);
layer.player.c().r();} }
