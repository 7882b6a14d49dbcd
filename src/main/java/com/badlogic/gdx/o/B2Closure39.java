package com.badlogic.gdx.o;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.k;
import com.badlogic.gdx.physics.box2d.Contact;

class B2Closure39 extends com.badlogic.gdx.j.d_2 { 
 final b_2 layer;

 B2Closure39(b_2 layer, com.badlogic.gdx.j.f a,com.badlogic.gdx.j.f b) {
 super(a,b);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer;}

 @Override
 protected void b(com.badlogic.gdx.j.e_2 A,com.badlogic.gdx.j.e_2 B,Contact contact) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
b_2.access$4600(layer,B);
if (B.c instanceof k)
{
((k)B.c).b(A);
} } }
