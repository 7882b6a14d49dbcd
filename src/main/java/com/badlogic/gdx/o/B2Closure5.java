package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure5 implements com.badlogic.gdx.f.a_2 { 
 final b_2 layer;

 B2Closure5(b_2 layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.N = true;
layer.d = true;
}}
