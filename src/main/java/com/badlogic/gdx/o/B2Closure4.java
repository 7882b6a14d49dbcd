package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.ui.h;

class B2Closure4 implements com.badlogic.gdx.f.a_2 { 
 final b_2 layer;

 B2Closure4(b_2 layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.O = true;
layer.A.a_(false);
h.g();
layer.g_4.a_(true);
layer.M.a(0);
com.badlogic.gdx.q.d_2.q = 0;
com.badlogic.gdx.q.b_2.a().playerStatus = com.badlogic.gdx.q.d_2.q;
}}
