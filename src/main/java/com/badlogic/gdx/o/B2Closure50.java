package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure50 extends com.badlogic.gdx.a.b_2 { 
 final b_2 layer;

 B2Closure50(b_2 layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.M.r_();
layer.M.b(layer.z.ao().b_4);
layer.d = false;
layer.M.b(true);
layer.M.c().r();} }
