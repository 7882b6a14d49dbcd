/*
 * Deferred action that casts j_3 to ExitFlag and calls k_() on it, so j_3 must hold an ExitFlag
 * when the action runs.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;

class B2Closure51 extends com.badlogic.gdx.a.b_2 { 
 final GameLayer layer;

 B2Closure51(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
((com.badlogic.gdx.actors.game.ExitFlag)j_3).k_();} }
