package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.ui.h;

class B2Closure3 implements com.badlogic.gdx.f.b_2 { 
 final b_2 layer;

 B2Closure3(b_2 layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a(Object value) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
a(((Boolean)value)); }

 public void a(Boolean confirm) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
h.h();
if (confirm)
{
layer.g_4.a_(false);
b_2.access$5000(layer);
layer.O = false;
layer.A.a_(true);
}
else
{
if (com.badlogic.gdx.q.b_2.c().getIntValue() >=com.badlogic.gdx.q.d_2.b_4)
{
com.badlogic.gdx.q.b_2.c().decreaseValue(com.badlogic.gdx.q.d_2.b_4);
layer.g_4.a_(false);
com.badlogic.gdx.q.d_2.b_4+=300;
b_2.access$5000(layer);
layer.O = false;
layer.A.a_(true);
}
else
{
layer.h_4.d();
}
} } }
