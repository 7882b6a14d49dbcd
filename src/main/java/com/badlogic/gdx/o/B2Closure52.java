package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure52 extends com.badlogic.gdx.a.b_2 { 
 final b_2 layer;

 B2Closure52(b_2 layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.M.n();
layer.M.B();} }
