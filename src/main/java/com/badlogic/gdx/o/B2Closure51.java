package com.badlogic.gdx.o;

import app.check.Sentinel;

class B2Closure51 extends com.badlogic.gdx.a.b_2 { 
 final b_2 layer;

 B2Closure51(b_2 layer) {
 super();
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
((com.badlogic.gdx.c.a.a_2)j_3).k_();} }
