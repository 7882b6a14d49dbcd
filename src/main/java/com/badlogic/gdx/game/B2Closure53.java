/*
 * Deferred action that builds a group and adds it to the layer just as B2Closure48 does. Its
 * action chain starts with an extra Actions.c(1.5f) step ahead of the two 0.5f steps.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.x.l;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class B2Closure53 extends com.badlogic.gdx.a.b_2 { 
 final GameLayer layer;

 B2Closure53(GameLayer layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
com.badlogic.gdx.v.a.b.f group = l.b();
group.a(com.badlogic.gdx.graphics.b_2.e);
group.ae().M = 0;
layer.a(group);
group.a(Actions.a((Actions.c(1.5f)),Actions.b(0.5f),Actions.a(0.5f),Actions.a()));} }
